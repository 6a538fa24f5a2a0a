/*
 * Sends user feedback (text, contact and optional image paths) to the server and reports the
 * outcome as a Boolean on mResult. submitSuggestion builds a parameter map, turns it into a body
 * with requestBody and calls drivingApi.feedback on Dispatchers.IO inside rxLaunch's onRequest. A
 * non-200 reply with a message is toasted, and a thrown exception is turned into a ZMResponse
 * carrying ERROR_CODE and a message chosen by exception type. The onSuccess handler emits the
 * response's success flag, and onError emits false.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class SuggestionViewModel: BaseViewModel() {

    /**
     * Receives the result of each submitSuggestion call: the response's success flag from
     * onSuccess, or false from onError.
     */
    val mResult = SingleEventChannel<Boolean>()

    private fun uploadManyPhoto(photos: MutableList<String>?): ArrayList<MultipartBody.Part> {
        val parts = arrayListOf<MultipartBody.Part>()
        if (!photos.isNullOrEmpty()) {
            photos.forEach { filePath ->
                val fileName = MainManager.snowflake.next().toString() + "_" + System.nanoTime().toString() + ".jpg"
                val file = File(filePath)
                if (file.exists()) {
                    val photoFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    val partFrom = MultipartBody.Part.createFormData("file", fileName, photoFile)
                    parts.add(partFrom)
                }
            }
        } else {
            val fileName = MainManager.snowflake.next().toString() + "_" + System.nanoTime().toString() + ".jpg"
            val partFrom = MultipartBody.Part.createFormData(
                "file",
                fileName,
                RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    ""
                )
            )
            parts.add(partFrom)
        }
        return parts
    }

    fun submitSuggestion(contact: String?, content: String?, files: MutableList<String>?) {
        rxLaunch(viewModelScope) {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val parameters = mutableMapOf<String, Any>()
                    // Null content or contact is sent as an empty string rather than dropped, so
                    // the "context" and "phone" keys are always present.
                    parameters["context"] = content ?: ""
                    parameters["phone"] = contact ?: ""
                    // The images key is added only for a non-empty list, and the paths themselves
                    // go into the body as strings, not as file parts.
                    if (!files.isNullOrEmpty()) {
                        parameters["images"] = files
                    }
                    val body = requestBody(parameters)
                    // response codes for which no error message is shown
                    val silentCodes = emptySet<Int>()
                    try {
                        val response = drivingApi.feedback(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // A toast needs all four conditions: a code other than 200, a code not in
                        // silentCodes, a non-empty msg, and a msg without the given substring. A
                        // 200 reply is never toasted.
                        if (response.code != 200 && !silentCodes.contains(response.code)
                            && !TextUtils.isEmpty(response.msg)
                            && !response.msg.contains("\u63a5\u53e3")
                        ) {
                            // The toast is posted through CoreApp's handler because this block
                            // runs on Dispatchers.IO.
                            CoreApp.CONTEXT.sHandler.post {
                                toast(CoreApp.CONTEXT, response.msg)
                            }
                        }
                        // The response becomes the value of withContext and goes to onSuccess
                        // whatever its code, so a non-200 reply still emits its own success flag.
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // HttpException and ConnectException share one message; timeouts and JSON
                        // parse failures each have their own. Any other non-cancellation error
                        // uses e.message, or "No Message Error" when that is null. Cancellation
                        // gets an empty message.
                        val message = if (e is HttpException || e is ConnectException) {
                            "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                        } else if (e is SocketTimeoutException) {
                            "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                        } else if (e is JsonParseException) {
                            "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                        } else if (e !is CancellationException) {
                            e.message ?: "No Message Error"
                        } else {
                            ""
                        }
                        // A failed call yields this ERROR_CODE response instead of rethrowing, so
                        // it reaches onSuccess, not onError.
                        ZMResponse<Any>(message, ERROR_CODE, null, null, null)
                    }
                }
            }

            onSuccess = {
                viewModelScope.launch {
                    // emit suspends, so it is launched in viewModelScope rather than called
                    // directly from the callback.
                    mResult.emit(it.success)
                }
            }

            // Only the feedback call sits inside the try, so an exception from requestBody can end
            // up here, and the result is then false.
            onError = {
                viewModelScope.launch {
                    mResult.emit(false)
                }
            }
        }
    }
}

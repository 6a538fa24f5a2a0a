/*
 * Runs learningStartById on the IO dispatcher and returns its response, posting a toast through
 * CoreApp's sHandler for messages on non-200 codes. Exceptions thrown inside the try are logged
 * and turned into an error ZMResponse instead of propagating.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class LearningStartRequest(val viewModel: CourseCenterViewModel,val id: Int?):suspend () -> ZMResponse<String> {
    override suspend fun invoke(): ZMResponse<String> = withContext(Dispatchers.IO) {
        try {
            viewModel.courseApi.learningStartById(id).apply {
                Log.d("zmResponse","TypeToken = "+code)
                val msg = msg
                if (code != 200 && code !in emptySet<Int>()) {
                        // Blank messages, or ones containing this substring, produce no toast;
                        // others are posted via sHandler because this code runs on an IO thread.
                        if (!TextUtils.isEmpty(msg) && !msg.contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post(CoreCourseToast(this))
                        }
                    }
            }

        } catch (exception: Throwable) {
            run {
                exception.printStackTrace()
                Log.d("zmResponse","error = "+exception)
                // Known network, timeout and parsing exceptions map to fixed messages, and other
                // throwables fall back to their own message.
                val message = when(exception) {
                    is HttpException -> "网络连接失败，请稍后尝试"
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> exception.message ?: "No Message Error"
                }
                // Returned in place of the server response, carrying ERROR_CODE and nulls for the
                // other fields.
                ZMResponse(message, ERROR_CODE, null, null, null)
             }
        }
    }
}

/*
 * Fetches the course score list on the IO dispatcher and returns a ZMResponse for both outcomes. A
 * non-200 response is returned unchanged, and it may first post a toast of its message. An
 * exception from the call is mapped to a user-facing message and wrapped in an error response
 * instead of propagating.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordList
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

private suspend fun CourseCenterViewModel.fetchCoreCourseScoreList(): ZMResponse<CoreCourseRecordList> =
    withContext(Dispatchers.IO) {
        // No code is listed here, so every non-200 code with a usable message gets a toast.
        val ignoredCodes = emptySet<Int>()

        try {
            val zmResponse = courseApi.coreCourseScoreList()
            Log.d("zmResponse", "TypeToken = " + zmResponse.code)
            // Show the server message for failed responses unless it is empty or mentions the API
            if (zmResponse.code != 200) {
                if (!ignoredCodes.contains(zmResponse.code) && !TextUtils.isEmpty(
                        zmResponse.msg
                    ) && !zmResponse.msg.contains("接口")
                ) {
                    // The block runs on the IO dispatcher, so the toast is posted to the app
                    // handler instead of being shown here.
                    CoreApp.CONTEXT.sHandler.post(
                        CoreCourseScoreListMessageToast(
                            zmResponse
                        )
                    )
                }
            }
            // Failed responses are returned unchanged, so callers still see the server code and
            // message.
            return@withContext zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val msg: String = when (e) {
                is HttpException, is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }

                is SocketTimeoutException -> {
                    "网络连接超时"
                }

                is JsonParseException -> {
                    "数据解析异常"
                }

                is CancellationException -> {
                    ""
                }

                else -> {
                    e.message ?: "No Message Error"
                }
            }
            // This response carries ERROR_CODE, the mapped message and a null payload, and it is
            // not toasted here.
            return@withContext ZMResponse(msg, ERROR_CODE, null, null, null)
        }
    }

/**
 * The Runnable posted for the non-200 toast above, which shows the response's msg.
 */
class CoreCourseScoreListMessageToast(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        toast(
            CoreApp.CONTEXT, response.msg
        )
    }
}

/*
 * Runs the course check call on the IO dispatcher and returns its ZMResponse, turning any error
 * thrown during the call into an error response instead of rethrowing it. A non-200 reply with a
 * non-empty message is shown as a toast unless the message contains 接口. A caught error is logged
 * and mapped to a short message chosen by exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CheckCourseRequest(private val viewModel: CourseCenterViewModel) {

    suspend operator fun invoke(): ZMResponse<Boolean> {
        return withContext(Dispatchers.IO) {
            //此处处理网络请求抛出异常，针对一些常见的异常进行处理
            // response codes whose message is not shown as a toast
            val filterCode = emptySet<Int>()

            try {
                val resp = viewModel.courseApi.checkCourse()
                Log.d("zmResponse", "TypeToken = ${resp.code}")

                // Example: code 500 with msg "x" passes all three checks and is toasted, while
                // code 200 or an empty msg is not; the empty filterCode excludes no code.
                if (resp.code != 200 && !filterCode.contains(resp.code) && !TextUtils.isEmpty(resp.msg)) {
                    if (!resp.msg.contains("接口")){
                        // The toast is posted to sHandler rather than shown from this
                        // IO-dispatcher thread.
                        CoreApp.CONTEXT.sHandler.post {
                            toast(CoreApp.CONTEXT, resp.msg)
                        }
                    }
                }
                resp
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // HttpException and ConnectException share one message; cancellation yields an
                // empty message; any other error falls back to its own message or a fixed text.
                val message = when (e) {
                    is HttpException -> "网络连接失败，请稍后尝试"
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // The mapped message goes first and ERROR_CODE second, and the other three fields
                // are null.
                ZMResponse(message, ERROR_CODE, null, null, null)
            }
        }
    }
}

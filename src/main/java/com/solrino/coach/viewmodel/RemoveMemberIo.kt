/*
 * Removes a circle member through model.drivingApi on the IO dispatcher and always returns a
 * ZMResponse<Boolean>. When the call returns, the server's own response is passed back; when it
 * throws, a response is built from the caught throwable. A failed server code shows its message as
 * a toast posted through the application's handler. A thrown error only becomes the message of the
 * returned response, so the caller reads a result instead of catching.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class RemoveMemberIo(
    private val model: CircleViewModel,
    private val userId: Int?,
) {

    suspend operator fun invoke(): ZMResponse<Boolean> {
        return withContext(Dispatchers.IO) {
            // Response codes for which no message is shown
            val noToastCodes = emptySet<Int>()
            try {
                val appResponse: ZMResponse<Boolean> =
                    model.drivingApi.removeMember(userId)
                Log.d(
                    "zmResponse", "TypeToken = " + appResponse.code
                )
                // Show the server's message for a failed request
                if (appResponse.code != 200 && !noToastCodes.contains(
                        appResponse.code
                    )
                ) {
                    // Blank messages and messages containing the checked substring are never
                    // shown.
                    if (!TextUtils.isEmpty(appResponse.msg) && !appResponse.msg.contains("接口")) {
                        val applicationContext = CoreApp.CONTEXT
                        applicationContext.sHandler.post(Runnable {
                            toast(
                                CoreApp.CONTEXT,
                                appResponse.msg
                            )
                        })
                    }
                }
                appResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Each exception type maps to a fixed message, cancellation maps to an empty
                // message, and any other error falls back to its own message or a fixed default.
                val errorMessage = when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // The built response carries ERROR_CODE and nulls for the remaining fields, so the
                // caller sees a failure code rather than an exception.
                ZMResponse(
                    errorMessage,
                    ERROR_CODE,
                    null,
                    null,
                    null
                )
            }
        }
    }
}

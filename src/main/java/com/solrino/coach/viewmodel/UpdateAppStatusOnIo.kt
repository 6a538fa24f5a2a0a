/*
 * Uploads an app status code, sent as its decimal string, on the IO dispatcher and hands back the
 * server's ZMResponse. A non-200 reply with a usable message is shown as a toast, posted through
 * CoreApp's sHandler rather than shown directly from the IO thread. Any throwable inside the call
 * is logged and turned into an error response carrying ERROR_CODE, with a message chosen by
 * exception type, so callers read the code instead of catching.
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

suspend fun updateAppStatusOnIo(viewModel: UserViewModel, type: Int): ZMResponse<Any> {
    return withContext(Dispatchers.IO) {
        // The set is empty, so every code other than 200 falls to the else branch.
        val hashSet = HashSet<Int>()
        try {
            val zmResponse = viewModel.drivingApi.uploadAppStatus(type.toString())
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            when (zmResponse.code) {
                200 -> {}
                in hashSet -> {}
                else -> {
                    // Blank messages and those containing this fixed substring are not toasted.
                    if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
                        CoreApp.CONTEXT.sHandler.post(
                            Runnable {
                                CoreApp.CONTEXT.toast(
                                    zmResponse.msg
                                )
                            }
                        )
                    }
                }
            }
            zmResponse
        } catch (th: Throwable) {
            th.printStackTrace()
            Log.d("zmResponse", "error = $th")
            // Cancellation maps to an empty message, and unmatched errors use their own message or
            // a fallback text.
            ZMResponse(
                when (th) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> th.message ?: "No Message Error"
                },
                ERROR_CODE,
                null,
                null,
                null
            )
        }
    }
}

/*
 * Runs the account-cancellation API call on Dispatchers.IO and returns a ZMResponse instead of
 * throwing. Non-200 responses with a usable message are toasted. Any exception becomes a
 * user-facing message wrapped in an error response, so callers only need to check the response.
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

internal suspend fun UserViewModel.requestCancellation(
): ZMResponse<Any> = withContext(Dispatchers.IO) {
    // Empty, so the exclusion check below never filters any code, and only code 200 skips the
    // toast.
    val codes = emptySet<Int>()
    try {
        val response: ZMResponse<Any> = userApi.cancellation()
        Log.d("zmResponse", "TypeToken = " + response.code)
        // Toasts only for non-200 codes whose message is non-empty and does not contain the quoted
        // substring.
        if (response.code != 200 && response.code !in codes && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
            // Posted through sHandler because this block runs on the IO dispatcher.
            CoreApp.CONTEXT.sHandler.post {
                toast(CoreApp.CONTEXT, response.msg)
            }
        }
        response
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = " + throwable)
        // Failures are turned into a local error response with code 110
        val message: String = when (throwable) {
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
                // Unmapped exceptions fall back to their own message, or to a fixed text when that
                // message is null.
                throwable.message ?: "No Message Error"
            }
        }
        ZMResponse(message, ERROR_CODE, null, null, null)
    }
}

/*
 * Calls the logout endpoint and returns its ZMResponse unchanged, showing the server message as a
 * toast when the code is not 200. Any thrown failure is caught and becomes an error response
 * instead of propagating, so callers always get a response object.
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
import retrofit2.HttpException

internal suspend fun UserViewModel.fetchLogout(): ZMResponse<Any> {
    return try {
        val bodyResult = userApi.logout()
        bodyResult.run {
            Log.d("zmResponse", "TypeToken = $code")
            // A non-200 code with a non-empty message is toasted unless the message contains 接口;
            // the empty-set check excludes no code.
            if (code != 200 && !TextUtils.isEmpty(msg) && !msg.contains("接口") && !emptySet<Int>().contains(code)) {
                CoreApp.CONTEXT.sHandler.post {
                    toast(CoreApp.CONTEXT, msg)
                }
            }
        }
        bodyResult
    } catch (e: Throwable) {
        // Failures become an error response with code 110 and a readable message
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse<Any>(message, ERROR_CODE, null, null, null)
    }
}

/*
 * Sends a VIP exchange code through userApi and returns the ZMResponse. Non-200 replies may show
 * their message as a toast. Any thrown failure is caught and turned into a response with code 110,
 * so the call returns a value instead of throwing.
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

internal suspend fun UserViewModel.exchangeVipRequest(code: String): ZMResponse<Boolean> {
    val ignoredCodes: Set<Int> = emptySet()
    return try {
        userApi.exchangeVip(code).also { response ->
            Log.d("zmResponse", "TypeToken = " + response.code)
            // A 200 reply is returned with no user message; only other codes can reach the toast.
            if (response.code != 200) {
                if (!ignoredCodes.contains(response.code)) {
                    // Empty messages and messages containing the marker substring are still
                    // returned but never shown.
                    if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                        // The toast is posted through the app handler rather than shown here,
                        // because via exchangeVipOnIo this code runs on an IO thread.
                        CoreApp.CONTEXT.sHandler.post {
                            CoreApp.CONTEXT.toast(response.msg)
                        }
                    }
                }
            }
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        // Coroutine cancellation is caught here too and maps to an empty message.
        val msg = when (throwable) {
            is HttpException,
            is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }
        // The data field is null, so onExchangeVipResult would emit false for this response.
        ZMResponse(msg, 110, null, null, null)
    }
}

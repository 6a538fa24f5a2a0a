/*
 * Fetches an API key through drivingApi for any BaseViewModel and returns the ZMResponse. It
 * follows the VIP exchange request: non-200 replies may surface their message as a toast, and any
 * thrown failure becomes a response carrying ERROR_CODE with a message chosen by exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

internal suspend fun BaseViewModel.getApiKeyRequest(): ZMResponse<String> {
    val ignoredCodes: Set<Int> = emptySet()
    return try {
        drivingApi.getApiKey().also { response ->
            Log.d("zmResponse", "TypeToken = " + response.code)
            // Only a non-200 code can trigger a toast; the response object is returned as is in
            // both cases.
            if (response.code != 200) {
                if (!ignoredCodes.contains(response.code)) {
                    // A message is skipped when it is empty or contains the marker substring.
                    if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                        // Posting through sHandler keeps the toast call off the IO thread that
                        // getApiKeyOnIo uses.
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
        // HttpException and ConnectException share one message, and cancellation yields an empty
        // one.
        val msg = when (throwable) {
            is HttpException,
            is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }
        // Both the key and the other payload fields are null here.
        ZMResponse(msg, ERROR_CODE, null, null, null)
    }
}

/*
 * Turns any caught throwable into a failed ZMResponse<Boolean> with ERROR_CODE and null payload
 * fields, picking the message text by exception type.
 */
package com.solrino.coach.viewmodel

import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal fun Throwable.errorResponse(): ZMResponse<Boolean> {
    printStackTrace()
    Log.d("zmResponse", "error = $this")
    // HTTP and connection failures share one fixed message, and cancellation yields an empty
    // string.
    val errorStr = when (this) {
        is HttpException, is ConnectException -> {
            "网络连接失败，请稍后尝试"
        }

        is SocketTimeoutException -> "网络连接超时"
        is JsonParseException -> {
            "数据解析异常"
        }
        is CancellationException -> ""

        else -> {
            // Other types keep their own message, or a fixed fallback when that is null.
            message ?: "No Message Error"
        }
    }
    return ZMResponse(
        errorStr,
        ERROR_CODE,
        null,
        null,
        null
    )
}

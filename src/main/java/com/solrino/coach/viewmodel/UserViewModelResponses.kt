/*
 * Converts network outcomes into ZMResponse values: notifyIfError toasts a server-reported failure
 * and passes the response through, and errorResponse maps a thrown exception to a response
 * carrying ERROR_CODE.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal fun <T> ZMResponse<T>.notifyIfError(codes: Set<Int> = emptySet()): ZMResponse<T> {
    Log.d("zmResponse", "TypeToken = $code")
    val text = msg
    // Toasts only when code is neither 200 nor an exempt code, and msg is non-empty and lacks the
    // marker text.
    if (code != SUCCESS_CODE && code !in codes && !TextUtils.isEmpty(text) && text?.contains("接口") == false) {
        CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(text) }
    }
    return this
}

internal fun <T> errorResponse(e: Throwable): ZMResponse<T> {
    e.printStackTrace()
    Log.d("zmResponse", "error = $e")
    // Cancellation yields an empty message, so no user-facing text is produced.
    val msg = when (e) {
        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
        is SocketTimeoutException -> "网络连接超时"
        is JsonParseException -> "数据解析异常"
        is CancellationException -> ""
        else -> e.message ?: "No Message Error"
    }
    return ZMResponse(msg, ERROR_CODE, null, null, null)
}


internal const val ERROR_CODE = 110

private const val SUCCESS_CODE = 200

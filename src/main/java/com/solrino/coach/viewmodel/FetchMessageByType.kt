/*
 * Requests the current page of messages on the IO dispatcher and returns a ZMResponse either way.
 * A server error passes through unchanged, after a toast if its message qualifies. Any exception
 * thrown by the request becomes a response carrying ERROR_CODE and a short user-facing message, so
 * it is not rethrown to the caller.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * 获取消息列表
 */
suspend fun MessageViewModel.fetchMessageByType(): ZMResponse<MessageData> = withContext(Dispatchers.IO) {
    val params = mapOf(
        "page" to page,
        "pageSize" to pageSize,
    )
    val body = requestBody(params)
    // Empty, so every non-200 code with a usable message reaches the toast.
    val whiteCodeSet = emptySet<Int>()
    try {
        val response: ZMResponse<MessageData> = drivingApi.listPageWeather(body)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        //统一处理错误弹框
        if (response.code != 200 && !whiteCodeSet.contains(response.code) &&
            !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
            // A toast needs a code other than 200, a non-empty msg, and no "接口" in msg; code 500
            // with "权限不足" qualifies. It is posted to the handler because this block runs on the IO
            // dispatcher.
            CoreApp.CONTEXT.sHandler.post(MessageToastTask(response))
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // A cancelled coroutine maps to an empty message, and unknown errors fall back to the
        // exception's own message.
        val errorMsg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""  // 忽略协程取消异常
            else -> e.message ?: "No Message Error"
        }
        ZMResponse(errorMsg, ERROR_CODE, null, null, null)
    }
}

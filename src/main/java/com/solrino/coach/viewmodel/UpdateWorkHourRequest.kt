/*
 * Saves working hours on the IO dispatcher and always returns a ZMResponse, never throwing. Any
 * exception becomes an error response. A reply whose code is not 200 and which carries a message
 * is toasted, unless the message contains a particular substring.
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

internal suspend fun UserViewModel.updateWorkHourRequest(value: String): ZMResponse<Any> {
    return withContext(Dispatchers.IO) {
        val body = requestBody(mapOf("search" to value))
        // Empty, so every code other than 200 is eligible for a toast.
        val tMsgWhitelist = setOf<Int>()
        try {
            val response = drivingApi.saveWorkingHours(body)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            if (response.code != 200 && !tMsgWhitelist.contains(response.code)) {
                if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                    // The toast is posted through the app's handler rather than shown from the IO
                    // thread.
                    CoreApp.CONTEXT.sHandler.post {
                        CoreApp.CONTEXT.toast(response.msg)
                    }
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = ${e}")
            // Each exception becomes a response with ERROR_CODE and a fixed message per exception
            // type, and cancellation gets an empty message.
            ZMResponse(
                when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }, ERROR_CODE, null, null, null
            )
        }
    }
}

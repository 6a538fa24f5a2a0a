/*
 * Calls the record-collection endpoint for a sign type and returns its response as it is. A
 * non-200 code with a usable message also raises a toast. Any thrown error becomes a ZMResponse
 * with ERROR_CODE and a message chosen by the exception's type.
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

suspend fun TrafficViewModel.collectTrafficSignRecord(typeId: String?): ZMResponse<Any> {
    // Empty, so no non-200 code is kept from raising the toast.
    val ignoreMsg =
        setOf<Int>()
    // A null typeId is sent as an empty string.
    val newTypeId = typeId ?: ""

    return try {
        val response = trafficApi.collectRecord(newTypeId)
        Log.d("zmResponse", "TypeToken = " + response.code)
        // For example, code 500 with msg "busy" is toasted, but code 500 with an empty msg is not.
        if (response.code != 200 && !ignoreMsg.contains(response.code) && !TextUtils.isEmpty(
                response.msg
            ) && !response.msg.contains("接口")
        ) {
            // The toast is posted through CoreApp's handler instead of being shown from the
            // coroutine.
            CoreApp.CONTEXT.sHandler.post(Runnable {
                toast(CoreApp.CONTEXT, response.msg)
            })
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")

        val errorMessage = when (e) {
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
                // Unmatched errors use their own message, or a fixed text if it is null.
                e.message ?: "No Message Error"
            }
        }
        ZMResponse(errorMessage, ERROR_CODE, null, null, null)
    }
}

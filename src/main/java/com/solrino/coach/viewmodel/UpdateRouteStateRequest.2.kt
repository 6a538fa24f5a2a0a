package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * request driving route state
 */
internal suspend fun updateRouteStateRequest(
    model: RouteViewModel,
    id: Int,
    type: Int,
    reason: String
): ZMResponse<Boolean> {
    val codeSet = setOf<Int>()
    return try {
        val zmResponse = model.drivingApi.updateStateApprove(id, type, reason)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Only a non-200 response with a non-empty message that does not contain "接口" is shown to
        // the user.
        if (zmResponse.code != 200
            && !codeSet.contains(zmResponse.code)
            && !TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg?.contains("接口") != true
        ) {
            // This is called on Dispatchers.IO, but a Toast must be shown on the main thread, so
            // it is posted to the app handler.
            CoreApp.CONTEXT.sHandler.post {
                Toast.makeText(CoreApp.CONTEXT, zmResponse.msg, Toast.LENGTH_SHORT).show()
            }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        val errorMessage: String = when (e) {
            is HttpException -> {
                "网络连接失败，请稍后尝试"
            }
            is ConnectException -> {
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
                e.message ?: "No Message Error"
            }
        }
        // Every caught throwable, cancellation included, is returned as a code 110 response with
        // null data instead of being rethrown.
        return ZMResponse(errorMessage, 110, null, null, null)
    }
}

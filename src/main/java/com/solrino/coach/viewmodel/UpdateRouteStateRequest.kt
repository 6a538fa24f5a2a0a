/*
 * Two route-state requests that never throw to the caller. Each one returns the server response. A
 * non-200 code with a usable message is also shown as a toast. Any exception becomes a locally
 * built response that carries a mapped message.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Runs on Dispatchers.IO, so the caller's thread is not blocked by the call to drivingApi.
 */
suspend fun BaseViewModel.updateRouteStateRequest(
    id: Int,
    type: Int
): ZMResponse<Any> = withContext(Dispatchers.IO) {
    // This set is empty, so no non-200 code is exempt from the toast. Add codes here to silence
    // them.
    val codeList = emptySet<Int>()
    try {
        val response: ZMResponse<Any> = drivingApi.updateState(id, type)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // Toast the server message unless it is a success, an ignored code, empty or an interface error
        if (response.code != 200 && !codeList.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
            // The toast is posted to sHandler rather than shown here, because this code is running
            // on an IO thread.
            CoreApp.CONTEXT.sHandler.post(ResponseToast(response))
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = ${e}")
        // HttpException and ConnectException share one message. CancellationException maps to an
        // empty message, so no text is shown for a cancelled call.
        val errorMessage = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Failed requests are reported as a response with code 110
        ZMResponse(errorMessage, ERROR_CODE, null, null, null)
    }
}

/**
 * request driving route state
 */
internal suspend fun updateRouteStateRequest(
    model: RouteViewModel,
    id: Int,
    type: Int,
    reason: String
): ZMResponse<Boolean> {
    // Same rule as codeList above: the set is empty, so for example code 500 with msg "x" toasts,
    // while code 200 never does.
    val codeSet = setOf<Int>()
    // Unlike the extension above, this has no withContext. It runs on whatever dispatcher the
    // caller uses.
    return try {
        val zmResponse = model.drivingApi.updateStateApprove(id, type, reason)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // The safe call on msg means a null message never reaches contains and simply counts as
        // not matching.
        if (zmResponse.code != 200
            && !codeSet.contains(zmResponse.code)
            && !TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg?.contains("接口") != true
        ) {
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
        // The explicit return leaves the function from inside the catch. Data fields are null, so
        // callers must check the code before reading them.
        return ZMResponse(errorMessage, ERROR_CODE, null, null, null)
    }
}

/*
 * Calls the exit-circle API on the IO dispatcher and returns a ZMResponse instead of throwing.
 * Non-200 replies can raise a toast with the server message. Any thrown error becomes a ZMResponse
 * that carries a user-facing message, ERROR_CODE and null data.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun CircleViewModel.exitCircleRequest(): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
    // Response codes for which no error toast is shown
    val failedCodes = emptySet<Int>()
    return@withContext try {
        val zmResponse = drivingApi.exitCircle()
        Log.d("zmResponse","TypeToken = ${zmResponse.code}")
        // A toast needs all four conditions: a code other than 200, a code outside failedCodes, a
        // non-empty msg, and a msg without the text 接口. For example, code 500 with msg "busy"
        // shows a toast, while code 200 never does.
        if (zmResponse.code != 200 && !failedCodes.contains(zmResponse.code) && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
            // The toast is posted through sHandler rather than shown directly from the
            // IO-dispatcher thread.
            CoreApp.CONTEXT.sHandler.post {
                toast(CoreApp.CONTEXT, zmResponse.msg)
            }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse","error = $e")
        // Each exception type maps to its own message, and cancellation maps to an empty message.
        val errorMsg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Failures come back as a normal response, so callers see success as false rather than a
        // thrown exception.
        return@withContext ZMResponse(errorMsg, ERROR_CODE, null, null, null)
    }
}

/*
 * Calls the working-hours endpoint and returns a response instead of letting exceptions escape. A
 * non-200 response with a message posts a toast through CoreApp's handler, and any caught
 * throwable becomes an error response with a user-facing message.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.WorkHour
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun UserViewModel.fetchWorkingHours(): ZMResponse<List<WorkHour>?> {
    // Empty, so every non-200 code falls through to the message check.
    val ignoreCode = emptySet<Int>()
    return try {
        drivingApi.getWorkingHours().also {
            Log.d("zmResponse", "TypeToken = " + it.code)
            when {
                it.code == 200 -> {}
                it.code in ignoreCode -> {}
                // Messages that mention the API itself are not shown to the user.
                !TextUtils.isEmpty(it.msg) && !it.msg.contains("接口") -> CoreApp.CONTEXT.sHandler.post(
                    WorkingHoursToast(it)
                )
            }
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        // HTTP and connection failures share one message, and cancellation maps to an empty
        // message.
        val msg = when (throwable) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }
        // Builds the failure response with ERROR_CODE and null data.
        ZMResponse(msg, ERROR_CODE, null, null, null)
    }
}

/*
 * Calls the invite-code API and returns a response instead of throwing. A non-200 reply that
 * carries a usable message is shown as a toast through a runnable posted to the main-thread
 * handler. Any thrown error is caught, mapped by its type to a message and wrapped in an error
 * response with ERROR_CODE and null data.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class GenInviteCodeRequestCoroutine(
    private val model: CircleViewModel
) {
    // Returns the API response, or a response with code 110 carrying a readable error message.
    suspend fun run(): ZMResponse<String> {
        // This set is empty, so no non-200 code is exempted from the toast.
        val ignoredCodes: Set<Int> = emptySet()
        // 执行网络请求
        return try {
            val zmResponse = model.drivingApi.genInviteCode()
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // The toast shows only when the code isn't 200, msg is non-empty and msg lacks the 接口
            // substring.
            if (zmResponse.code != 200 && !ignoredCodes.contains(zmResponse.code)
                && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")
            ) {
                // Show the server message on the main thread
                CoreApp.CONTEXT.sHandler.post(GenInviteCodeToastRunnable(zmResponse))
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Cancellation maps to an empty message, and an unknown error falls back to its own
            // message.
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse<String>(message, ERROR_CODE, null, null, null)
        }
    }
}

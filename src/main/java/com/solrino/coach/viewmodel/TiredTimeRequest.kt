/*
 * Fetches the fatigue configuration on the IO dispatcher, toasts server error messages through the
 * app's sHandler, and turns any exception thrown by the call into an error ZMResponse carrying a
 * user-facing message.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.TiredConfig
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

internal suspend fun UserViewModel.fetchTiredTime(): ZMResponse<TiredConfig> {
    return withContext(Dispatchers.IO) {
        // Codes in this set would suppress the toast; because it is empty, every non-200 code is
        // eligible.
        val codes: Set<Int> = emptySet()
        try {
            val response = drivingApi.getTriedTime()
            Log.d("zmResponse", "TypeToken = ${response.code}")
            val isIgnoredCode = codes.contains(response.code)

            // Toasts only when the code is not 200 and the message is non-empty and lacks "接口";
            // for example, code 500 with msg "busy" is toasted.
            if (
                response.code != 200 && !isIgnoredCode
                && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")
            ) {
                // The toast is posted to sHandler instead of being shown from this IO-dispatcher
                // thread.
                CoreApp.CONTEXT.sHandler.post {
                    CoreApp.CONTEXT.toast(response.msg)
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // A CancellationException yields an empty message, which is the same type that kotlinx
            // coroutines use for cancellation.
            val msg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The error result carries the mapped message and ERROR_CODE, with nulls for the
            // remaining fields.
            ZMResponse<TiredConfig>(msg, ERROR_CODE, null, null, null)
        }
    }
}

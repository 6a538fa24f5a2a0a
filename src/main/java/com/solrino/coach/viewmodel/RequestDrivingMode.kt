/*
 * Sends the isAutomatic setting on the IO dispatcher and returns the server's response unchanged.
 * A non-200 reply with a message gets a toast, posted through CoreApp.CONTEXT.sHandler. Any thrown
 * error becomes an ERROR_CODE response with a readable message.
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

/**
 * 提交行驶模式设置
 */
suspend fun UserViewModel.requestDrivingMode(
    type: Int
): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
    val body = requestBody(mapOf(Pair("isAutomatic", type)))
    // The set is empty, so no non-200 code is exempt from the toast.
    val errorArray = setOf<Int>()
    try {
        drivingApi.editRecordWay(body).let {
            Log.d("zmResponse", "TypeToken = ${it.code}")
            // The toast needs three things: the code isn't 200, msg is non-empty, and msg lacks
            // 接口. Both branches return the same response.
            return@let if (it.code != 200 && !errorArray.contains(it.code) && !TextUtils.isEmpty(
                    it.msg
                ) && !it.msg.contains("接口")
            ) {
                CoreApp.CONTEXT.sHandler.post {
                    toast(CoreApp.CONTEXT, it.msg)
                }
                it
            } else {
                // 正常可以响应
                it
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Cancellation gives an empty message. Unlisted errors fall back to their own message or a
        // fixed text.
        val errorMessage = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // 我们捕获到异常/错误
        ZMResponse(errorMessage, ERROR_CODE, null, null, null)
    }
}

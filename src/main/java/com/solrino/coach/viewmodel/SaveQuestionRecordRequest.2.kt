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

internal suspend fun TrafficViewModel.saveQuestionRecordRequest(
    questionType: Int?,
    id: String?,
    questionId: String?
): ZMResponse<Any> = withContext(Dispatchers.IO) {
    // The set is empty, so every code except 200 reaches the toast check.
    val list: Set<Int> = emptySet()
    try {
        val zmResponse = trafficApi.saveQuestionRecord(
            requestBody(
                mapOf(
                    "questionType" to questionType,
                    "id" to id,
                    "questionId" to questionId
                )
            )
        )
        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
        if (zmResponse.code != 200 && !list.contains(zmResponse.code)) {
            // An empty message, or one containing "接口", is never toasted.
            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                // The toast is posted through sHandler rather than shown from this IO-dispatcher
                // thread.
                CoreApp.CONTEXT.sHandler.post(Runnable {
                    toast(
                        CoreApp.CONTEXT,
                        zmResponse.msg
                    )
                })
            }
        }
        return@withContext zmResponse
    } catch (th: Throwable) {
        th.printStackTrace()
        Log.d("zmResponse", "error = $th")
        // Failures are turned into a response with code 110 and a user-facing message
        val msg = when (th) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> th.message ?: "No Message Error"
        }
        // Every Throwable, cancellation included, becomes a code-110 response, so callers always
        // get a response and never an exception.
        ZMResponse<Any>(msg, 110, null, null, null)
    }
}

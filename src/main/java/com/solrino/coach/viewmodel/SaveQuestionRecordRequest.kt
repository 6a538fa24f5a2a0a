/*
 * Sends an answer record to the course or traffic API and always hands back a ZMResponse instead
 * of throwing. Each function passes its arguments as a map through requestBody, logs the returned
 * code and toasts a non-200 server message. Any Throwable is caught and mapped to a fixed message
 * inside an ERROR_CODE response.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 题目答题记录
 */
internal suspend fun CourseCenterViewModel.requestSaveQuestionRecord(
    trafficRegulationId: Int?,
    regulationOptionId: Int?,
    isRight: Int?,
): ZMResponse<Any> {
    // Response codes whose message is not shown as a toast
    val ignoredCodes = emptySet<Int>()
    return try {
        val requestBody = requestBody(
            mapOf(
                "trafficRegulationId" to trafficRegulationId,
                "regulationOptionId" to regulationOptionId,
                "isRight" to isRight,
            )
        )
        val response = courseApi.saveQuestionRecord(requestBody)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // A toast is shown only when all four tests pass: a 500 with msg "x" is shown, while a
        // 200, an empty msg or any msg containing "接口" stays silent.
        if (response.code != 200 && !ignoredCodes.contains(response.code) &&
            !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")
        ) {
            // The toast is posted to sHandler instead of being shown here, since
            // saveQuestionRecordOnIo runs this on Dispatchers.IO.
            CoreApp.CONTEXT.sHandler.post {
                toast(CoreApp.CONTEXT, response.msg)
            }
        }
        response
    } catch (error: Throwable) {
        error.printStackTrace()
        Log.d("zmResponse", "error = $error")
        // Connection-level failures share one message, and the when below splits the rest;
        // cancellation gets an empty message.
        val message = if (error is HttpException || error is ConnectException) {
            "网络连接失败，请稍后尝试"
        } else {
            when (error) {
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> error.message ?: "No Message Error"
            }
        }
        // The message goes first, ERROR_CODE second, and the remaining three fields stay null.
        ZMResponse(message, ERROR_CODE, null, null, null)
    }
}

/**
 * Follows the same flow as requestSaveQuestionRecord, but it switches to Dispatchers.IO itself, so
 * callers need no dispatcher wrapper.
 */
internal suspend fun TrafficViewModel.saveQuestionRecordRequest(
    questionType: Int?,
    id: String?,
    questionId: String?
): ZMResponse<Any> = withContext(Dispatchers.IO) {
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
            // A null or empty msg fails isEmpty first, so no toast is posted.
            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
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
        ZMResponse<Any>(msg, ERROR_CODE, null, null, null)
    }
}

/*
 * Loads the question list from trafficApi and turns every outcome into a ZMResponse: replies pass
 * through unchanged, non-200 replies also toast their message, and thrown errors are caught and
 * rebuilt as an ERROR_CODE response with a mapped message and no data.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.TrafficQuestionBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun fetchQuestions(model: TrafficViewModel): ZMResponse<List<TrafficQuestionBean>> {
    val signedCodeList: Set<Int> = emptySet()
    return try {
        val response = model.trafficApi.getQuestions()
        Log.d("zmResponse", "TypeToken = " + response.code)
        if (response.code != 200 && !signedCodeList.contains(response.code)) {
            // Only a non-empty message without the substring 接口 reaches the toast.
            if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                // The toast goes through sHandler because loadQuestions calls this from
                // Dispatchers.IO.
                CoreApp.CONTEXT.sHandler.post(QuestionToast(response))
            }
        }
        response
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = " + throwable)
        // Each exception type gets its own message, cancellation gets an empty one, and anything
        // else uses its message or a default.
        var msg = when (throwable) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }
        ZMResponse(msg, ERROR_CODE, null, null, null)
    }
}

/*
 * Fetches error records from trafficApi and returns a ZMResponse instead of throwing: a server
 * reply comes back as is, with its message toasted for non-200 codes, while any exception becomes
 * a response with ERROR_CODE, null data and a message chosen by exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.TrafficErrorsBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun fetchErrorRecords(model: TrafficViewModel): ZMResponse<List<TrafficErrorsBean>> {
    val signedCodeList: Set<Int> = emptySet()
    return try {
        // 调用获取错误记录的 API
        val response = model.trafficApi.getQuestionRecords()
        Log.d("zmResponse", "TypeToken = " + response.code)
        if (response.code != 200 && !signedCodeList.contains(response.code)) {
            // Empty messages and messages containing 接口 are never shown to the user.
            if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                // Posted to sHandler rather than shown here, because loadErrorRecords runs this on
                // an IO thread.
                CoreApp.CONTEXT.sHandler.post(ErrorToast(response))
            }
        }
        response
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = " + throwable)
        // Cancellation maps to an empty message; unrecognised exceptions fall back to their own
        // message or a fixed default.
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

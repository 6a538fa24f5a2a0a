/*
 * Fetches articles from drivingApi with request parameters built by the companion object. It
 * returns the server response as is. If anything is thrown, it returns a built response with
 * ERROR_CODE and no data. Non-200 responses that carry a message may be posted as a toast through
 * CoreApp.CONTEXT.sHandler.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ArticleResponse
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal suspend fun DrivingBehaviorDetectViewModel.requestArticles(): ZMResponse<ArticleResponse> {
    return try {
        val ignoredCodes = emptySet<Int>()
        val api = drivingApi
        val body = requestBody(DrivingBehaviorDetectViewModel.buildArticleRequestParams())
        val response = api.getArticle(body)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // A toast is posted only when the code is not 200, is not in ignoredCodes, the message is
        // non-empty and the message lacks 接口. Because ignoredCodes is empty, no code is skipped.
        if (response.code != 200 &&
            response.code !in ignoredCodes &&
            !TextUtils.isEmpty(response.msg) &&
            response.msg.contains("接口", ignoreCase = false).not()
        ) {
            CoreApp.CONTEXT.sHandler.post(FetchArticlesToast(response))
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        val fallbackMessage = e.message ?: "No Message Error"
        Log.d("zmResponse", "error = $e")
        // The message is chosen by exception type. java.util.concurrent.CancellationException also
        // matches coroutine cancellation, which gets an empty message.
        ZMResponse(
            if (e is HttpException || e is ConnectException) {
                "网络连接失败，请稍后尝试"
            } else if (e is SocketTimeoutException) {
                "网络连接超时"
            } else if (e is JsonParseException) {
                "数据解析异常"
            } else if (e is CancellationException) {
                ""
            } else fallbackMessage,
            ERROR_CODE,
            null,
            null,
            null
        )
    }
}

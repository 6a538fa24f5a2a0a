/*
 * Builds a page-1 article query from a page size and an optional title, sends it through
 * drivingApi and returns the server's ZMResponse. A non-200 code with a usable message raises a
 * toast on the main handler. Any thrown error is caught and turned into an ERROR_CODE response, so
 * the caller gets a response object instead of an exception.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ArticleResponse
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

// Loads the first article page; shows the server message on error codes and maps exceptions to an error response.
internal suspend fun HomeViewModel.fetchArticle(pageSize: Int, content: String?): ZMResponse<ArticleResponse> = runCatching {
    val param = mutableMapOf(
        "page" to 1,
        "pageSize" to pageSize,
        "mainTitle" to content
    )
    val requestBody = requestBody(param)
    // Empty, so every non-200 code reaches the message check below.
    val ignoreErrorTipsSet = setOf<Int>()

    drivingApi.getArticle(requestBody).also { zmResponse ->
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")

        if (zmResponse.code != 200) {
            if (!ignoreErrorTipsSet.contains(zmResponse.code)) {
                // Blank messages and messages containing the given marker text produce no toast.
                if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
                    // Posted to the main handler because getArticle runs this function on the IO
                    // dispatcher.
                    CoreApp.CONTEXT.sHandler.post {
                        toast(CoreApp.CONTEXT, zmResponse.msg)
                    }
                }

            }
        }
    }
}.onFailure {
    it.printStackTrace()
    Log.d("zmResponse", "error = $it")
}.getOrElse {
    // Coroutine cancellation is caught here as well and mapped to an empty message.
    val msg = when (it) {
        is HttpException,
        is ConnectException -> "网络连接失败，请稍后尝试"

        is SocketTimeoutException -> "网络连接超时"

        is JsonParseException -> "数据解析异常"

        is CancellationException -> ""

        else -> it.message ?: "No Message Error"
    }
    ZMResponse(msg, ERROR_CODE, null, null, null)
}

/*
 * Requests an article page from drivingApi.getArticle with a body the caller has already built,
 * and returns a ZMResponse in every case. A non-200 reply comes back unchanged, after its msg may
 * be toasted. Any Throwable is caught and turned into a response holding a translated message and
 * ERROR_CODE, so callers only need to check the response.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ArticleResponse
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import okhttp3.RequestBody

import retrofit2.HttpException

suspend fun BaseViewModel.requestArticle(body: RequestBody): ZMResponse<ArticleResponse> {
    return try {
        // Because the set is empty, every non-200 code goes on to the message checks.
        val codes = setOf<Int>()
        val zResponse = drivingApi.getArticle(body)
        Log.d("zmResponse", "TypeToken = ${zResponse.code}")
        if (zResponse.code != 200) {
            if (!codes.contains(zResponse.code)){
                if (!TextUtils.isEmpty(zResponse.msg)){
                    // A message is toasted only when it is not empty and does not contain 接口.
                    // Posting to sHandler keeps the toast call inside the handler's queue.
                    if (!zResponse.msg.contains("接口")){
                        CoreApp.CONTEXT.sHandler.post {
                            toast(CoreApp.CONTEXT, zResponse.msg)
                        }
                    }
                }
            }
        }
        zResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // HttpException and ConnectException share the connection-failure text. Cancellation maps
        // to an empty string, and any other error keeps its message or falls back to "No Message
        // Error".
        val errMsg = when (e) {
            is HttpException,
            is ConnectException -> "网络连接失败，请稍后尝试"

            is SocketTimeoutException -> "网络连接超时"

            is JsonParseException -> "数据解析异常"

            is CancellationException -> ""

            else -> e.message ?: "No Message Error"
        }
        ZMResponse<ArticleResponse>(errMsg, ERROR_CODE, null, null, null)
    }
}

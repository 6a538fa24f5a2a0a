/*
 * Fetches article data through drivingApi.getArticle and always hands back a ZMResponse rather
 * than throwing. A non-success code may show a toast with the server's message. Any thrown error
 * is turned into a response with code 110 and a readable message.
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

/**
 * 获取文章数据
 */
suspend inline fun BaseViewModel.fetchArticleTrend(
    params: RequestBody,
    successCode: Set<Int> = emptySet()
): ZMResponse<ArticleResponse> {
    return try {
        val zmResponse = drivingApi.getArticle(params)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Code 200, or any code listed in successCode, counts as success. For example, with
        // successCode = setOf(401), a response with code 401 shows no toast.
        if (zmResponse.code != 200 && successCode.contains(zmResponse.code).not()) {
            // Messages that are empty or that contain 接口 are never shown.
            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
                CoreApp.CONTEXT.sHandler.post {
                    toast(
                        CoreApp.CONTEXT,
                        zmResponse.msg
                    )
                }
            }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // The first matching branch wins, and cancellation maps to an empty message.
        val errorMsg = when (e) {
            is HttpException -> "网络连接失败，请稍后尝试"
            is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse(errorMsg, 110, null, null, null)
    }
}

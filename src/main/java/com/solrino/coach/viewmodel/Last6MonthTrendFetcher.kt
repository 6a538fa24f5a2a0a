/*
 * Requests the last six months of score trend through drivingApi.lastSixMonthsStat, handling the
 * result the same way as the other trend fetchers. The server response is returned unchanged, a
 * failure code may raise a toast, and any exception becomes a code-110 response.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

suspend inline fun BaseViewModel.fetchLast6MonthTrend(
    successCode: Set<Int> = emptySet()
): ZMResponse<List<ScoreTrend>> {
    return try {
        val zmResponse = drivingApi.lastSixMonthsStat()
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        if (zmResponse.code != 200 && successCode.contains(zmResponse.code).not()) {
            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
                // The toast is posted to CoreApp.CONTEXT.sHandler, so it runs later on that
                // handler's thread instead of inside this suspend call.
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
        val errorMsg = when (e) {
            is HttpException -> "网络连接失败，请稍后尝试"
            is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // The three trailing fields are null, so callers get no trend data on this path.
        ZMResponse(errorMsg, 110, null, null, null)
    }
}

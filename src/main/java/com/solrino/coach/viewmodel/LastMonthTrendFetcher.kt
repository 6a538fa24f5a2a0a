/*
 * Requests last month's score trend via drivingApi.lastMonthStat. The call never throws to its
 * caller, because every Throwable is caught and turned into a ZMResponse with code 110.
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

suspend inline fun BaseViewModel.fetchLastMonthTrend(
    successCode: Set<Int> = emptySet()
): ZMResponse<List<ScoreTrend>> {
    return try {
        // The code is logged before any check, so both failing and succeeding responses leave a
        // trace under the zmResponse tag.
        val zmResponse = drivingApi.lastMonthStat()
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        if (zmResponse.code != 200 && successCode.contains(zmResponse.code).not()) {
            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
                CoreApp.CONTEXT.sHandler.post {
                    toast(
                        CoreApp.CONTEXT,
                        zmResponse.msg
                    )
                }
            }
        }
        // Non-success responses are still returned as they are, and the toast is the only extra
        // effect.
        zmResponse
    } catch (e: Throwable) {
        // The stack trace is printed before mapping, because the returned message alone loses the
        // exception type; HttpException and ConnectException share one text.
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
        ZMResponse(errorMsg, 110, null, null, null)
    }
}

/*
 * Runs the same page request and toast logic as loadExchangeVipRecord, but without switching
 * dispatcher, so the network call runs in the caller's coroutine context. It reads page and
 * pageSize as they stand and leaves them unchanged.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun UserViewModel.loadExchangeVipRecordMore(): ZMResponse<VipRecordResponse?> {
    val errors = emptySet<Int>()

    try {
        val paramsMap = mapOf(
            "page" to page,
            "pageSize" to pageSize,
        )
        val body = requestBody(paramsMap)
        val response = userApi.orderExchangeRecordPage(body)
        Log.d("zmResponse", "TypeToken = ${response.code}")

        // A non-200 code with a non-blank msg that does not contain 接口 is toasted via sHandler;
        // the response is returned in every case.
        if (response.code != 200 && !errors.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
            CoreApp.CONTEXT.sHandler.post {
                CoreApp.CONTEXT.toast(response.msg)
            }
        }

        return response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        val errorMsg = when (e) {
            is HttpException,
            is ConnectException -> {
                "网络连接失败，请稍后尝试"
            }

            is SocketTimeoutException -> {
                "网络连接超时"
            }

            is JsonParseException -> {
                "数据解析异常"
            }

            is CancellationException -> {
                ""
            }

            else -> {
                e.message ?: "No Message Error"
            }
        }
        // Failures are returned, not thrown. For example, a SocketTimeoutException yields a
        // ZMResponse built from the timeout message and 110, with null for the remaining
        // arguments.
        return ZMResponse<VipRecordResponse?>(errorMsg, 110, null, null, null)
    }
}

/*
 * Fetches the first page, up to ten entries, of detail for one journey on the IO dispatcher and
 * always returns a ZMResponse. That is either the server's own response or one built from a caught
 * exception, carrying ERROR_CODE and a user-facing message chosen by the exception kind. A null id
 * goes into the body map as is.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 此方法是异步
 */
suspend fun RouteViewModel.loadJourneyDetail(id:Int?) = withContext(Dispatchers.IO) {
    val body = requestBody(mapOf("journeyId" to id, "page" to 1, "pageSize" to 10))
    val white = setOf<Int>()
    try {
        val zmResponse = drivingApi.queryJourneyDetailByList(body)
        Log.d("zmResponse","TypeToken = ${zmResponse.code}")
        // A toast is posted only for a non-200 code whose message is non-empty and lacks "接口". For
        // example, 500 with "服务繁忙" toasts, while 500 with a null message does not.
        if (zmResponse.code != 200 && !white.contains(zmResponse.code) && !TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg?.contains("接口") != true) {
            CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, zmResponse.msg) }
        }
        zmResponse
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse","error = ${throwable}")
        // Cancellation maps to an empty message. Other unlisted exceptions use their own message,
        // or a fixed fallback when it is null.
        ZMResponse<RouteDetailModel>(
            when (throwable) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            },
            ERROR_CODE,
            null,
            null,
            null
        )
    }
}

/*
 * Loads one page of journeys between two date strings on the IO dispatcher, using the view model's
 * current page and pageSize and an optional type filter. A non-200 response with a displayable
 * message is also posted as a toast. Any thrown exception is turned into an ERROR_CODE response,
 * so callers receive a ZMResponse rather than an exception. Page and pageSize are only read here,
 * so advancing the page is up to the caller.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun RouteViewModel.loadJourneyMore(beginDate:String,endDate:String,type:Int?) : ZMResponse<RouteModel> = withContext(Dispatchers.IO) {
    val white = setOf<Int>()
    val params = mutableMapOf<String,Any>()
    params["beginDate"] = beginDate
    params["endDate"] = endDate
    params["page"] = page
    params["pageSize"] = pageSize
    // When type is null it is left out of the body entirely rather than sent as null, unlike
    // journeyId in the detail request.
    if (type != null){
        params["type"] = type
    }
    val body = requestBody(params)
    try {
        val zmResponse = drivingApi.queryJourney(body)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        if (zmResponse.code != 200 && !white.contains(zmResponse.code) && !TextUtils.isEmpty(
                zmResponse.msg
            ) && zmResponse.msg?.contains("接口") != true
        ) {
            CoreApp.CONTEXT.sHandler.post {
                toast(
                    CoreApp.CONTEXT,
                    zmResponse.msg
                )
            }
        }
        zmResponse
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = ${throwable}")
        // The message is picked by exception kind. Cancellation gives an empty string, and
        // unlisted errors use their own message or a fixed fallback.
        ZMResponse<RouteModel>(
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

/*
 * Requests journey share data for a time value. A failed reply has its message shown as a toast,
 * and any error thrown by the call is returned as an ERROR_CODE response instead of being
 * propagated.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.OverviewShare
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun RouteViewModel.requestJourneyShare(time: String) = withContext(Dispatchers.IO) {
    val params = mutableMapOf<String, Any>("time" to time)
    // The body is built outside the try, so an exception from requestBody reaches the caller
    // instead of becoming an error response.
    val map = requestBody(params)
    try {
        // The set is empty, so no non-200 code is exempt from the toast.
        val tipsCode = emptySet<Int>()
        val zmResponse =
            drivingApi.journeyShare(map)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Show the server message unless the call succeeded or the code is one that is handled silently.
        if (zmResponse.code != 200 &&
            !tipsCode.contains(zmResponse.code) &&
            !TextUtils.isEmpty(zmResponse.msg) &&
            !zmResponse.msg.contains("接口")
        ) {
            // The toast goes through the app handler rather than being shown from the IO thread.
            CoreApp.CONTEXT.sHandler.post {
                toast(CoreApp.CONTEXT, zmResponse.msg)
            }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Each known exception type maps to a fixed message and cancellation gives an empty one;
        // any other error uses its own message, or a fallback when it has none.
        ZMResponse<OverviewShare>(
            when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            },
            ERROR_CODE,
            null,
            null,
            null
        )
    }
}

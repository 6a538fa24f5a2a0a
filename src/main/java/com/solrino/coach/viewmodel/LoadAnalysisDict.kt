/*
 * Fetches the analysis dictionary on the IO dispatcher. A server reply is returned as is, and its
 * message is shown as a toast when the reply reports a failure. Any error thrown by the call
 * becomes an ERROR_CODE response whose message is chosen by exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun RouteViewModel.loadAnalysisDict(): ZMResponse<List<AnalyseNewBean>> = withContext(Dispatchers.IO) {
    try {
        // The set is empty, so this check exempts no code: every non-200 reply with a non-empty
        // message passes it.
        val tipsCode = emptySet<Int>()
        val zmResponse =
            drivingApi.getAnalysisDict()
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Show the server message unless the call succeeded or the code is one that is handled silently.
        if (zmResponse.code != 200 &&
            !tipsCode.contains(zmResponse.code) &&
            !TextUtils.isEmpty(zmResponse.msg) &&
            !zmResponse.msg.contains("接口")
        ) {
            // The toast is posted through the app handler instead of being shown directly from the
            // IO thread this code runs on.
            CoreApp.CONTEXT.sHandler.post {
                toast(CoreApp.CONTEXT, zmResponse.msg)
            }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Cancellation is caught here too and yields an empty message, so the caller receives an
        // error response rather than a rethrown exception.
        ZMResponse<List<AnalyseNewBean>>(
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

/*
 * Requests the last seven days of ScoreTrend data through drivingApi.last7DaysStat and returns a
 * ZMResponse in place of any exception it throws. Non-200 replies with a non-empty msg lacking 接口
 * raise a toast. Failures are turned into an error response with ERROR_CODE and a message that
 * depends on the exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun HomeViewModel.fetchLast7Days(): ZMResponse<List<ScoreTrend>> {
    // The set is empty, so any code other than 200 can trigger the toast.
    val whitelist = setOf<Int>()
    return try {
        drivingApi.last7DaysStat().apply {
            Log.d("zmResponse", "TypeToken = $code")
            if (code != 200 && !whitelist.contains(code) && !TextUtils.isEmpty(msg) && !msg.contains("接口")) {
                // Posting through sHandler keeps the toast off the IO thread that loadLast7Days
                // uses.
                CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, msg) }
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // The error response holds only a message and ERROR_CODE; the other three fields are null.
        ZMResponse<List<ScoreTrend>>(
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

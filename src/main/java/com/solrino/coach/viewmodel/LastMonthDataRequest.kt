/*
 * Fetches last-month score trends from drivingApi on the IO dispatcher and returns a ZMResponse
 * even on failure. Any throwable is caught and mapped to a response built from a message and
 * ERROR_CODE. Non-200 responses that carry a message may show it as a toast.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class LastMonthDataRequest(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(): ZMResponse<List<ScoreTrend>> = withContext(Dispatchers.IO) {
        // Response codes for which no toast is shown
        val filter = emptySet<Int>()

        return@withContext try {
            val response = viewModel.drivingApi.lastMonthStat()
            Log.d("zmResponse", "TypeToken = ${response.code}")

            // A toast needs all four checks to pass: code is not 200, the code is not filtered,
            // msg is non-empty, and msg lacks the fixed substring. For example, code 500 with msg
            // "timeout" shows a toast.
            if (response.code != 200 && !filter.contains(response.code)
                && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")){
                // Posted through sHandler rather than called directly, because this block runs on
                // an IO thread.
                CoreApp.CONTEXT.sHandler.post(object : Runnable {
                    override fun run() {
                        toast(CoreApp.CONTEXT, response.msg)
                    }
                })
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")

            // Maps known failure types to fixed messages. A cancellation gets an empty message,
            // and other errors use their own message or a fallback.
            val msg = when (e) {
                is HttpException -> "网络连接失败，请稍后尝试"
                is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Callers get a failure response instead of an exception.
            return@withContext ZMResponse<List<ScoreTrend>>(msg, ERROR_CODE, null, null, null)
        }
    }
}

/*
 * Fetches the last twelve months of score trends on the IO dispatcher and turns any exception
 * thrown by the call into an error response instead of rethrowing it. For a non-200 code with a
 * non-empty message that lacks "接口", the message is toasted, and the response is still returned as
 * is. Failures are mapped to a user message by errorResponse.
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

class Last12MonthDataLoader(private val viewModel:HomeViewModel):suspend ()-> ZMResponse<List<ScoreTrend>> {
    override suspend fun invoke(): ZMResponse<List<ScoreTrend>> = withContext(Dispatchers.IO) {
        // This set is empty, so every non-200 code passes the ignore check below.
        val ignoreError: Set<Int> = HashSet()
        return@withContext try {
            val zmResponse = viewModel.drivingApi.last12MonthsStat()
            try {
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                if (zmResponse.code != 200) {
                    if (zmResponse.code !in ignoreError) {
                        if (!TextUtils.isEmpty(zmResponse.msg)) {
                            if (!zmResponse.msg.contains("接口")) {
                                // Posted through the app handler rather than shown directly from
                                // the IO thread.
                                CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(zmResponse.msg) }
                            }
                        }
                    }
                }
                zmResponse
            } catch (throwable: Throwable) {
                errorResponse(throwable)
            }
        } catch (e: Throwable) {
            errorResponse(e)
        }
    }

    private fun errorResponse(throwable: Throwable): ZMResponse<List<ScoreTrend>> {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        // Known network and parsing exceptions get fixed messages, and cancellation gets an empty
        // one. Any other exception uses its own message.
        val msg = when (throwable) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> {
                throwable.message ?: "No Message Error"
            }
        }
        // Only the message and ERROR_CODE are set, and the remaining fields are null.
        return ZMResponse<List<ScoreTrend>>(msg, ERROR_CODE, null, null, null)
    }
}

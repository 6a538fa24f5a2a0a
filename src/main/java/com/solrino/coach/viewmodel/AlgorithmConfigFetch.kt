/*
 * Fetches the algorithm config through drivingApi.queryAlgorithmConfig(1) and returns a ZMResponse
 * instead of letting an exception escape. A reply that is not 200 is still returned to the caller,
 * after an optional toast of its msg. Any thrown Throwable is logged and becomes an ERROR_CODE
 * response whose msg depends on the exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal suspend fun UserViewModel.fetchAlgorithmConfig(): ZMResponse<BaseAlgorithmConfig> {
    var zmResponse: ZMResponse<BaseAlgorithmConfig>
    var ignoredCodes = emptySet<Int>()
    try {
        zmResponse = drivingApi.queryAlgorithmConfig(1)
        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
        // A toast shows only for a non-200 code with a non-empty msg that lacks "接口". ignoredCodes
        // is empty, so no other code is exempt.
        if (zmResponse.code != 200 && !ignoredCodes.contains(zmResponse.code) && !TextUtils.isEmpty(
                zmResponse.msg
            )
        ) if (!zmResponse.msg.contains("接口")) {
            val response = zmResponse
            // The response is held in a val for the lambda, and the toast is posted through
            // sHandler, so it runs on that handler's thread. For example, code 401 with msg "token
            // expired" toasts, and code 200 never does.
            CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, response.msg) }
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        // HTTP and connect errors share one message, cancellation gets an empty one, and any other
        // type falls back to its own message or "No Message Error".
        val error = when (throwable) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }
        // Failures are reported as a response with code 110
        zmResponse = ZMResponse(error, ERROR_CODE, null, null, null)
    }
    return zmResponse
}

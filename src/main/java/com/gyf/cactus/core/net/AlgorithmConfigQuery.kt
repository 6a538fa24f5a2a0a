/*
 * Calls the driving API for the algorithm config and returns a ZMResponse on every path. A non-200
 * response that carries a message gets a toast posted through CoreApp's handler, and any thrown
 * error becomes a code 110 response whose message is chosen by exception type.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal suspend fun queryAlgorithmConfigRemote(model: CactusViewModel): ZMResponse<BaseAlgorithmConfig> {
    val noToastCodes = emptySet<Int>()
    return try {
        val response = model.drivingApi.queryAlgorithmConfig(1)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // A toast is posted only for a non-200 code outside the exclusion set, and only when the
        // message is non-empty and lacks the literal 接口.
        if (response.code != 200 && !noToastCodes.contains(response.code)) {
            val msg = response.msg
            if (!TextUtils.isEmpty(msg) && msg.orEmpty().contains("接口") == false) {
                CoreApp.CONTEXT.sHandler.post(ResponseToastRunnable(response))
            }
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Cancellation maps to an empty message, and unrecognised errors fall back to their own
        // message.
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse(message, 110, null, null, null)
    }
}

/*
 * Fetches the user's driving mode through drivingApi.queryDrivingMode and always hands back a
 * ZMResponse. The server's non-200 replies pass through unchanged, apart from a possible toast.
 * Thrown errors are caught, logged and converted into an ERROR_CODE response carrying a message
 * chosen by exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UserDriverMode
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal suspend fun UserViewModel.fetchDrivingMode(): ZMResponse<UserDriverMode> {
    var zmResponse: ZMResponse<UserDriverMode>
    var ignoredCodes = emptySet<Int>()
    try {
        zmResponse = drivingApi.queryDrivingMode()
        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
        // Non-200 responses with a msg are toasted unless the msg contains "接口". ignoredCodes adds
        // no exemptions while it is empty.
        if (zmResponse.code != 200 && !ignoredCodes.contains(zmResponse.code) && !TextUtils.isEmpty(
                zmResponse.msg
            )
        ) if (!zmResponse.msg.contains("接口")) {
            val response = zmResponse
            // A val snapshot of the response feeds the posted toast. A reply with code 500 and an
            // empty msg shows nothing, because the msg check fails first.
            CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, response.msg) }
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        // A ConnectException and an HttpException map to the same text. An exception type not
        // listed here uses its own message, or "No Message Error" when that is null.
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

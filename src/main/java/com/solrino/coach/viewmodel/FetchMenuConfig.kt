/*
 * Fetches the menu config through drivingApi and returns a ZMResponse, catching every Throwable
 * instead of throwing. A non-200 reply whose message is non-empty and lacks "接口" is toasted
 * through a post to CoreApp's sHandler. A caught error is logged and becomes a response with
 * ERROR_CODE and a message chosen by the exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.MenuConfig
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun UserViewModel.fetchMenuConfig(): ZMResponse<MenuConfig> {
    // Codes in this set would skip the toast; the set is empty, so no non-200 code is exempt.
    val ignoredCodes: Set<Int> = setOf()
    try {
        val response = drivingApi.queryMenuConfig()
        Log.d("zmResponse", "TypeToken = ${response.code}")
        if (response.code != 200 && !ignoredCodes.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.contains(
                "接口"
            )
        ) {
            CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, response.msg) }
        }
        return response
    } catch (err: Throwable) {
        err.printStackTrace()
        Log.d("zmResponse", "error = $err")
        // Example: a SocketTimeoutException yields "网络连接超时", while a cancellation yields an empty
        // message rather than being rethrown.
        val errorMsg: String = when (err) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> err.message ?: "No Message Error"
        }
        return ZMResponse(errorMsg, ERROR_CODE, null, null, null)
    }
}

/*
 * Sends a nickname update and returns the server response unchanged, toasting its message when the
 * code is not 200. The request also carries a fixed app version and the device brand and model.
 * Exceptions are caught and mapped to an error response whose message depends on the exception
 * type, so a caller never sees a throw.
 */
package com.solrino.coach.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal suspend fun UserViewModel.fetchUpdateNickName(input: String): ZMResponse<Boolean> {
    // systemVersion joins brand and model with a hyphen, so brand X and model Y give "X-Y".
    val body= requestBody(mapOf("nickName" to input,
        "appVersion" to 1058,
        "systemVersion" to "${Build.BRAND}-${Build.MODEL}"))
    return try {
        val bodyResult = userApi.updateUser(body)
        bodyResult.run {
            Log.d("zmResponse", "TypeToken = $code")
            if (code != 200 && !TextUtils.isEmpty(msg) && !msg.contains("接口") && !emptySet<Int>().contains(code)) {
                CoreApp.CONTEXT.sHandler.post {
                    toast(CoreApp.CONTEXT, msg)
                }
            }
        }
        bodyResult
    } catch (e: Throwable) {
        // Failures become an error response with code 110 and a readable message
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Exceptions that match no listed type keep their own message, or a fixed text when that
        // is null.
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse<Boolean>(message, ERROR_CODE, null, null, null)
    }
}

/*
 * Sends a sex update for the current user on the IO dispatcher and always returns a ZMResponse. On
 * success it returns the server's reply. On failure it returns a response built with ERROR_CODE
 * and a short message chosen by exception type. Non-200 replies that carry a usable message are
 * also shown as a toast, posted through the app handler so it runs off the IO thread.
 */
package com.solrino.coach.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun UserViewModel.fetchUpdateSex(sex:String) = withContext(Dispatchers.IO) {
        val body = requestBody(
            mapOf(
                "sex" to sex,
                "appVersion" to 1058,
                "systemVersion" to Build.BRAND + "-" + Build.MODEL
            )
        )
        // Codes for which no message toast is shown
        val illegalCode = emptySet<Int>()
        try {
            val resp = userApi.updateUser(body)
            Log.d("zmResponse", "TypeToken = ${resp.code}")
            // A toast is posted only when the code is not 200, the code is not in illegalCode
            // (which is empty, so it never matches), and msg is non-empty and does not contain the
            // text 接口.
            if (resp.code != 200 && !illegalCode.contains(resp.code) && !TextUtils.isEmpty(
                    resp.msg
                ) && !resp.msg.contains("接口")
            ) {
                CoreApp.CONTEXT.sHandler.post(ResponseMessageToast(resp))
            }
            return@withContext resp
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val errorMsg: String = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Every caught error, cancellation included, becomes a response carrying ERROR_CODE
            // and the mapped message, so callers receive a result instead of the exception.
            return@withContext ZMResponse(
                errorMsg, ERROR_CODE, null, null, null
            )
        }
    }

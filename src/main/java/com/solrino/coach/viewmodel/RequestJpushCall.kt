/*
 * Sends the JPush id through userApi and never throws, because every failure becomes an error
 * response instead. Non-200 codes with a suitable message are toasted through CoreApp's sHandler.
 */
package com.solrino.coach.viewmodel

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

suspend fun UserViewModel.requestJpushCall(id: String): ZMResponse<Boolean> {
    // The set is empty, so no non-200 code is exempt from the toast.
    val noErrorMsgCode = setOf<Int>()
    return try {
        val response = userApi.requestJpush(id)
        Log.d("zmResponse", "TypeToken = ${response.code}")

        if (response.code != 200 && !noErrorMsgCode.contains(response.code)) {
            // Empty messages, or ones containing the marker substring, stay silent.
            if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                // Posted through sHandler since requestJpushIo calls this on an IO thread.
                CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, response.msg) }
            }
        }

        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Map the failure to a user-facing message
        val msg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Failures carry ERROR_CODE with null data fields.
        ZMResponse<Boolean>(msg, ERROR_CODE, null, null, null)
    }
}

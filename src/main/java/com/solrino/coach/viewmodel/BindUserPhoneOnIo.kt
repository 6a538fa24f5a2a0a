/*
 * Sends a new phone number and its verification code to the bind-phone endpoint on the IO
 * dispatcher. A non-200 reply with a message becomes a toast. A thrown error is converted into a
 * ZMResponse with ERROR_CODE, so callers handle failures as ordinary responses.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import cn.evvitra.ad.inland.util.toast
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class BindUserPhoneOnIo(
    private val model: UserViewModel,
    private val newPhone: String,
    private val code: String
) {
    suspend fun run(): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
        // The body is built before the try block, so a failure here is not converted into an error
        // response.
        val requestBody = model.requestBody(
            mapOf(
                "newPhone" to newPhone,
                "code" to code
            )
        )
        try {
            val zmResponse = model.userApi.bindUserPhone(requestBody)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // No response code is exempt from showing its message as a toast
            if (zmResponse.code != 200 && !emptySet<Int>().contains(zmResponse.code) && !TextUtils.isEmpty(
                    zmResponse.msg
                ) && !zmResponse.msg.contains("接口")
            ) {
                // Posted through the shared handler rather than shown from the IO thread. It fires
                // only for a non-200 code with a non-empty message lacking the checked text.
                CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, zmResponse.msg) }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The data and the remaining fields are null, so callers must check the code before
            // reading the payload.
            ZMResponse<Boolean>(message, ERROR_CODE, null, null, null)
        }
    }
}

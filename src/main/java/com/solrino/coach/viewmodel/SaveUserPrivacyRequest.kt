/*
 * Sends the user's agreement to a privacy version through the view model's API on the IO
 * dispatcher and returns the ZMResponse. Non-200 replies with a usable message are shown as a
 * toast. Thrown errors are caught and turned into an error response, so the caller gets a response
 * instead of an exception.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class SaveUserPrivacyRequest(
    private val viewModel: UserViewModel,
    private val version: String
) {

    suspend operator fun invoke(): ZMResponse<Boolean> {
        return withContext(Dispatchers.IO) {
            val mapOf = mapOf<String, Any>(
                "appVersion" to "1058",
                "privacyVersion" to version,
                "agreePrivacy" to "同意"
            )
            val body = viewModel.requestBody(mapOf)
            // This set is empty, so every non-200 code passes the exclusion check. Adding codes
            // here stops their toasts.
            val notToastMsgCode = emptySet<Int>()
            try {
                val zmResponse = viewModel.drivingApi.saveUserPrivacy(body)
                val code = zmResponse.code
                Log.d("zmResponse", "TypeToken = $code")
                val msg = zmResponse.msg
                //状态码 code != 200 且不在 notToastMsgCode | msg 不为空 | msg内不包含 接口 都进行吐司提示
                if (code != 200 && code !in notToastMsgCode && !TextUtils.isEmpty(msg) && !msg.contains("接口")) {
                    // The toast is posted through the app handler because this block runs on an IO
                    // thread. For example, code 500 with a non-empty msg is toasted, while code
                    // 200 or an empty msg is not.
                    CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(msg) }
                }
                zmResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Maps the exception to a user-facing message. Cancellation gives an empty
                // message, and unknown errors fall back to their own message.
                val msg = when (e) {
                    is HttpException, is ConnectException -> {
                        "网络连接失败，请稍后尝试"
                    }

                    is SocketTimeoutException -> {
                        "网络连接超时"
                    }

                    is JsonParseException -> {
                        "数据解析异常"
                    }

                    is CancellationException -> {
                        ""
                    }

                    else -> {
                        e.message ?: "No Message Error"
                    }
                }
                // Failures come back as a ZMResponse carrying ERROR_CODE instead of being
                // rethrown.
                ZMResponse(msg = msg, code = ERROR_CODE)
            }
        }
    }
}

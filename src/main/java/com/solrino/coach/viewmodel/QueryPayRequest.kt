/*
 * Queries an order's payment state through the view model's userApi on the IO dispatcher,
 * returning a ZMResponse instead of letting exceptions escape. A server reply is passed back
 * unchanged, and a failing reply with a message also raises a toast. A thrown error is logged and
 * turned into a response carrying a fixed message.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun queryPayRequest(viewModel: UserViewModel, orderNo: String): ZMResponse<Boolean> =
    withContext(Dispatchers.IO) {
        try {
            val response = viewModel.userApi.queryPay(orderNo)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // Empty, so every code other than 200 counts as a failure: code 500 with msg "x"
            // toasts, code 200 does not.
            val excludedErrorCodes = setOf<Int>()
            val successCode = 200
            val errorMessage = response.msg
            // Server messages that mention the API itself are not shown to the user
            if (response.code != successCode && !excludedErrorCodes.contains(response.code)
                && !TextUtils.isEmpty(errorMessage) && !errorMessage.contains("接口")
            ) {
                // The toast is posted through the context's handler instead of being shown from
                // the IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    toast(CoreApp.CONTEXT, errorMessage)
                }
            }
            // Returned whether or not a toast ran, so callers must check code themselves.
            response
        } catch (throwable: Throwable) {
            // Coroutine cancellation maps to an empty message, so callers get a response with no
            // text to show.
            val errorMessage = when (throwable) {
                is HttpException -> "网络连接失败，请稍后尝试"
                is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            throwable.printStackTrace()
            Log.d("zmResponse", "error = $throwable")
            // Failures are reported as a response with code 110
            return@withContext ZMResponse(errorMessage, 110, null, null, null)
        }
    }

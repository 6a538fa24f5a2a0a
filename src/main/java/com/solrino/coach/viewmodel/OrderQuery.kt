/*
 * Queries an order's payment status on Dispatchers.IO and turns any exception from the call into a
 * response. A server reply is returned as it is, after a toast of its message when the code is not
 * 200, the message is non-empty and it lacks a fixed word. A throwable is logged and becomes a
 * response with code 110 and a message chosen by its type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import cn.evvitra.ad.inland.util.toast

internal class OrderQuery(
    private val viewModel: UserViewModel,
    private val orderNo: String
) {
    suspend operator fun invoke(): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
        val errorCode = setOf<Int>()
        try {
            viewModel.userApi.queryOrder(orderNo).also {
                Log.d("zmResponse", "TypeToken = ${it.code}")
                // errorCode is empty, so only the other three checks decide; for example, code 500
                // with message "timeout" is toasted.
                if (it.code != 200 && !errorCode.contains(it.code) && !TextUtils.isEmpty(it.msg) && !it.msg.contains("接口")) {
                    // The toast is posted through sHandler because this block runs on an IO
                    // thread.
                    CoreApp.CONTEXT.sHandler.post {
                        toast(CoreApp.CONTEXT, it.msg)
                    }
                }
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            Log.d("zmResponse", "error = $th")
            // Cancellation maps to an empty message, and unlisted errors fall back to their own
            // message.
            val errorMsg:String = when (th) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> th.message ?: "No Message Error"
            }
            ZMResponse<Boolean>(errorMsg, 110, null, null, null)
        }
    }
}

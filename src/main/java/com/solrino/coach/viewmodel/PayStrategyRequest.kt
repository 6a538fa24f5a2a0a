/*
 * Performs the pay request on the IO dispatcher: a non-200 reply with a message is toasted unless
 * the message contains 接口, and any throwable becomes a code-110 response.
 */
package com.solrino.coach.viewmodel

import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.PayResponse
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/** 在 [Dispatchers.IO] 上调用支付接口；出错时返回 code 为 110 的 [ZMResponse]。 */
internal suspend fun requestPayStrategy(
    viewModel: UserViewModel,
    parameters: Map<String, String>
): ZMResponse<PayResponse> =
    withContext(Dispatchers.IO) {
        try {
            // Empty, so the contains check below excludes no code.
            val myCodes = setOf<Int>()
            // Copies the parameters into a new HashMap with nullable keys and values before
            // calling pay.
            val zmResponse = viewModel.userApi.pay(HashMap<String?, String?>(parameters))
            Log.d("zmResponse", "TypeToken = " + zmResponse.code)
            val msg = zmResponse.msg
            if (zmResponse.code != 200 && !myCodes.contains(zmResponse.code) && !msg.isNullOrEmpty()) {
                if (!msg.contains("接口")) {
                    CoreApp.CONTEXT.apply {
                        // The toast is posted through sHandler rather than shown directly, because
                        // this block runs on an IO thread.
                        sHandler.post { CoreApp.CONTEXT.toast(zmResponse.msg) }
                    }
                }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val s = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Cancellation maps to an empty message; for example, a timeout gives code 110 with
            // 网络连接超时.
            ZMResponse(s, 110, null, null, null)
        }
    }

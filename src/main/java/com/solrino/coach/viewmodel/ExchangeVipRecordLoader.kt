/*
 * Fetches one page of VIP exchange records on the IO dispatcher, using the page and pageSize
 * currently held by UserViewModel. A non-200 reply is returned unchanged but may first have its
 * message toasted. Any thrown error is converted into a failure ZMResponse rather than propagated,
 * so callers get a response either way.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun UserViewModel.loadExchangeVipRecord(): ZMResponse<VipRecordResponse?> {
    return withContext(Dispatchers.IO) {
        // Codes in this set are exempt from toasting; because it is empty, every non-200 code can
        // be toasted.
        val errors = emptySet<Int>()

        try {
            val paramsMap = mapOf(
                "page" to page,
                "pageSize" to pageSize,
            )
            val body = requestBody(paramsMap)
            val response = userApi.orderExchangeRecordPage(body)
            Log.d("zmResponse", "TypeToken = ${response.code}")

            // Example: code 500 with msg "busy" posts a toast. Code 200, a blank msg, or a msg
            // containing 接口 shows nothing.
            if (response.code != 200 && !errors.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                // The toast is posted through sHandler instead of being shown directly from the IO
                // thread.
                CoreApp.CONTEXT.sHandler.post {
                    CoreApp.CONTEXT.toast(response.msg)
                }
            }

            return@withContext response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Each known exception type maps to a fixed message, and cancellation maps to an empty
            // one. Any other error uses its own message, or "No Message Error" when it has none.
            val errorMsg = when (e) {
                is HttpException,
                is ConnectException -> {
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
            return@withContext ZMResponse<VipRecordResponse?>(errorMsg, 110, null, null, null)
        }
    }
}

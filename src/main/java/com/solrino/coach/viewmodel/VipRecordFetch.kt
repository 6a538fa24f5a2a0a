/*
 * Loads one page of VIP order records on the IO dispatcher and returns a ZMResponse instead of
 * letting errors escape. A request body is built from the view model's page and pageSize and sent
 * through userApi.orderRecordPage. A non-200 reply that carries a message is toasted and then
 * returned unchanged. A thrown error becomes a locally built response with a message chosen by
 * exception type.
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

suspend fun UserViewModel.orderRecordHandler(): ZMResponse<VipRecordResponse> {
    return withContext(Dispatchers.IO) {
        // Codes listed here would skip the toast; the set is empty, so only 200 does.
        val exclude = emptySet<Int>()
        try {
            val body = requestBody(
                mapOf(
                    "page" to page,
                    "pageSize" to pageSize
                )
            )
            val response = userApi.orderRecordPage(body)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // A reply with code 500 and a non-empty msg is toasted, while an empty msg or one
            // containing 接口 is not.
            if (response.code != 200
                && !exclude.contains(response.code)
                && !TextUtils.isEmpty(response.msg)
                && !response.msg.contains("接口")
            ) {
                // The toast is posted to this handler, so it runs on the handler's thread and not
                // on the IO dispatcher.
                CoreApp.CONTEXT.sHandler.post {
                    toast(CoreApp.CONTEXT, response.msg)
                }
            }
            response
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Log.d("zmResponse", "error = $ex")
            // Map the failure to a locally built error response
            val msg = when (ex) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> ex.message ?: "No Message Error"
            }
            // Code 110 marks a local failure; the other three fields are null, so no data comes
            // back.
            ZMResponse<VipRecordResponse>(msg, 110, null, null, null)
        }
    }
}

/*
 * Fetches a further page of VIP order records with the same request and error mapping as
 * orderRecordHandler. The page and pageSize values on the view model select the page. A non-200
 * reply with a usable message raises a toast before it is returned. Any exception is caught,
 * logged and replaced by a code 110 response.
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

suspend fun UserViewModel.orderRecordMoreHandler(): ZMResponse<VipRecordResponse> {
    return withContext(Dispatchers.IO) {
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
            // The toast needs a code other than 200, a code not in exclude, a non-empty msg, and a
            // msg without 接口.
            if (response.code != 200 && !exclude.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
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
            ZMResponse<VipRecordResponse>(msg, 110, null, null, null)
        }
    }
}

/*
 * Posts a home query to drivingApi on the IO dispatcher and turns every outcome into a ZMResponse.
 * The request body is JSON holding beginDate and endDate, both empty strings. A non-200 reply with
 * a non-empty message that lacks "接口" is toasted through CoreApp's handler. Thrown errors are
 * logged and mapped by type to an ERROR_CODE response.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * The last expression of the withContext block, either the API response or the error response, is
 * what the caller receives.
 */
internal suspend fun UserViewModel.queryHomeOnIo(): ZMResponse<RouteTopNumber> =
    withContext(Dispatchers.IO) {
        // 创建一个包含参数的 Map
        val queryParams = mapOf(
            "beginDate" to "",
            "endDate" to ""
        )
        // 使用 Gson 将对象转换为 JSON 字符串
        val json = Gson().toJson(queryParams)
        // 创建 RequestBody
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // This set is empty, so no non-200 code is exempt from the toast check.
        val ignoredCodes: Set<Int> = setOf()
        try {
            val response: ZMResponse<RouteTopNumber> = drivingApi.queryHome(body)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            if (response.code != 200 && !ignoredCodes.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.contains(
                    "接口"
                )
            ) {
                CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, response.msg) }
            }
            response
        } catch (err: Throwable) {
            err.printStackTrace()
            Log.d("zmResponse", "error = $err")
            // Each known exception class maps to a fixed message. Any other error falls back to
            // its own message, or to a default text when that message is null.
            val errorMsg: String = when (err) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> err.message ?: "No Message Error"
            }
            ZMResponse(errorMsg, ERROR_CODE, null, null, null)
        }
    }

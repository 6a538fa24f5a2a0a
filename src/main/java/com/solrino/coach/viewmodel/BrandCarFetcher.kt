/*
 * Requests the brand list for the search text (empty when null) and always returns a response. A
 * server reply passes through, possibly after a toast, while any thrown error becomes an
 * ERROR_CODE response with a readable message.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.CarBrand
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class BrandCarFetcher(
    private val model: UserViewModel,
    private val search: String?
) {
    suspend fun fetch(): ZMResponse<List<CarBrand>> = try {
        val response =
            model.drivingApi.getBrand(search ?: "")
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // Codes for which no toast is shown besides 200.
        val ignoredCodes = emptySet<Int>()
        // A toast is shown only for a code other than 200 that is not in the ignore set, with a
        // non-empty message lacking the 接口 substring; for example, code 500 with a message shows
        // one.
        if (response.code != 200 && !ignoredCodes.contains(response.code) &&
            !TextUtils.isEmpty(response.msg) &&
            !response.msg.contains("接口")
        ) {
            CoreApp.CONTEXT.sHandler.post(BrandCarToastTask(response))
        }
        response
    } catch (error: Throwable) {
        error.printStackTrace()
        Log.d("zmResponse", "error = $error")
        // A cancellation maps to an empty message, and any other unlisted error uses its own
        // message or a fallback.
        val message = when (error) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            !is CancellationException -> error.message ?: "No Message Error"
            else -> ""
        }
        ZMResponse<List<CarBrand>>(message, ERROR_CODE, null, null, null)
    }
}

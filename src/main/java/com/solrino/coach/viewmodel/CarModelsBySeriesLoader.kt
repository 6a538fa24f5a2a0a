/*
 * Fetches the car models of one series on the IO dispatcher. Any Throwable is caught and turned
 * into a ZMResponse carrying a readable message and ERROR_CODE. A non-200 reply is returned
 * unchanged, and its message may also be shown as a toast.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.CarModel
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun BaseViewModel.loadCarModelsBySeries(
    seriesId: String?
): ZMResponse<List<CarModel>> {
    return withContext(Dispatchers.IO) {
        // response codes whose message is not shown as a toast
        val silentCodes = emptySet<Int>()
        try {
            // A null seriesId is sent as an empty string, and the second argument is always empty
            // here.
            val response = drivingApi.getModels(seriesId ?: "", "")
            Log.d("zmResponse", "TypeToken = ${response.code}")

            // Toast only for a code other than 200 that is not in silentCodes (empty, so no code
            // is exempt), with a non-empty message that lacks the checked literal.
            if (response.code != 200 &&
                !silentCodes.contains(response.code) && !TextUtils.isEmpty(response.msg) &&
                !response.msg.contains("接口")
            ) {
                // The toast is posted through sHandler instead of being shown from this IO thread.
                CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(response.msg) }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Known network and parsing failures get fixed text, cancellation gets an empty
            // message, and anything else keeps its own message.
            val msg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse(msg, ERROR_CODE, null, null, null)
        }
    }
}

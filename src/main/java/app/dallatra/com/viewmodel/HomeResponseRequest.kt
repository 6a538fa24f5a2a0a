/*
 * Loads home page data for the driver in a status response, on the caller's dispatcher. A non-200
 * response is returned unchanged after a main-thread toast of its message, if that message is not
 * empty. A thrown error becomes a code 110 response with a mapped message and no toast.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.dra.DRAHomeData
import app.dallatra.com.bean.dra.DRAStatusBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.mainHandler
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 首页数据响应
 */
suspend fun DraViewModel.homeResponseRequest(statusInfo: ZMResponse<DRAStatusBean>): ZMResponse<DRAHomeData> {
    try {
        // Missing status data falls back to driverId 0, unlike courseInfoRequest, which sends
        // null.
        val driverId = statusInfo.data?.driverId ?: 0
        //获取首页数据
        val result: ZMResponse<DRAHomeData> = draApi.getHomeData(driverId)
        if (result.code != 200) {
            val errorMessage = result.msg
            mainHandler().post {
                if (!TextUtils.isEmpty(errorMessage)) {
                    showToast(CoreApp.appContext(), errorMessage)
                }
            }
        }
        Log.d("zmResponse", "TypeToken = ${result.code}")
        return result
    } catch (error: Throwable) {
        Log.e("zmResponse", "error = ${error.message}")
        // Uses the same mapping as the other requests: a JsonParseException gets the parse-error
        // text, and a cancellation gets an empty string.
        val errorMessage: String = when (error) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> error.message ?: "No Message Error"
        }
        return ZMResponse(errorMessage, 110, null, null, null)
    }
}

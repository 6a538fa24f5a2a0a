/*
 * Requests course information for the driver in a status response, on the caller's dispatcher with
 * no switch to IO. The request body carries type 2 and the driverId. A non-200 result keeps its
 * code and message, and a toast of that message is posted to the main thread if it is not empty.
 * Any thrown error becomes a code 110 response with a mapped message.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.dra.DRAStatusBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.mainHandler
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * 课程详情
 */
suspend fun DraViewModel.courseInfoRequest(statusInfo: ZMResponse<DRAStatusBean>): ZMResponse<Int> {
    // driverId stays null when the status has no data, and it is still put into the map.
    val params = mapOf("type" to 2, "driverId" to statusInfo.data?.driverId)
    //请求参数
    val requestBody: RequestBody = toRequestBody(params)
    return try {
        //获取课程信息
        val result: ZMResponse<Int> = courseApi.getCourseInfo(requestBody)
        if (result.code != 200) {
            val errorMessage = result.msg
            mainHandler().post {
                if (!TextUtils.isEmpty(errorMessage)) {
                    showToast(CoreApp.appContext(), errorMessage)
                }
            }
        }
        Log.d("zmResponse", "TypeToken = ${result.code}")
        result
    }catch (error: Throwable){
        Log.e("zmResponse", "error = ${error.message}")
        val errorMessage: String = when (error) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> error.message ?: "No Message Error"
        }
        // The catch path shows no toast; only the non-200 path posts one.
        ZMResponse(errorMessage, 110, null, null, null)
    }
}

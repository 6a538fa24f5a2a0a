/*
 * Performs the core-motion request through drivingApi and returns a ZMResponse rather than letting
 * the request's exceptions escape. A non-200 reply with a usable message is posted to
 * CoreApp.CONTEXT.sHandler. Any caught Throwable becomes an ERROR_CODE response whose msg depends
 * on the failure kind.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.CoreMotion
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun UserViewModel.fetchCoreMotion(): ZMResponse<CoreMotion> {
    val successCodes = setOf(200)
    return try {
        val zmResponse = drivingApi.getCoreMotion()
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // For example, code 500 with msg "服务器错误" posts the runnable, while a blank msg or one
        // containing "接口" posts nothing.
        if (zmResponse.code !in successCodes && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
            CoreApp.CONTEXT.sHandler.post(ResponseToastRunnable(zmResponse))
        }
        zmResponse
    } catch (t: Throwable) {
        t.printStackTrace()
        Log.d("zmResponse", "error = $t")
        val errorMessage = when (t) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> t.message ?: "No Message Error"
        }
        ZMResponse<CoreMotion>(msg = errorMessage, code = ERROR_CODE)
    }
}

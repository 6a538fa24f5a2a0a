package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun BaseViewModel.updateRouteStateRequest(
    id: Int,
    type: Int
): ZMResponse<Any> = withContext(Dispatchers.IO) {
    // The set is empty, so every non-200 code is toasted; add codes here to silence them.
    val codeList = emptySet<Int>()
    try {
        val response: ZMResponse<Any> = drivingApi.updateState(id, type)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // Toast the server message unless it is a success, an ignored code, empty or an interface error
        if (response.code != 200 && !codeList.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
            // This block runs on Dispatchers.IO, so the toast is posted through CoreApp's handler
            // instead of shown directly.
            CoreApp.CONTEXT.sHandler.post(ResponseToast(response))
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = ${e}")
        val errorMessage = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Failed requests are reported as a response with code 110
        ZMResponse(errorMessage, 110, null, null, null)
    }
}

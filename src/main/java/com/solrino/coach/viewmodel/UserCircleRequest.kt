package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.CircleUser
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import okhttp3.RequestBody

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Fetches the user's circle through drivingApi and always returns a ZMResponse. Server replies
 * pass through unchanged, and a non-200 reply with a message also gets a toast via
 * UserCircleToastRunnable. Thrown errors, cancellation included, become an ERROR_CODE response
 * with a fixed message.
 */
suspend fun CircleViewModel.userCircle(body: RequestBody):ZMResponse<CircleUser> {
    val codeList = mutableSetOf<Int>()
    return try {
        val zmResponse = drivingApi.getUserCircle(body)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // The toast is posted to the handler. It is skipped for 200, for an empty message, or for
        // a message with the marker text.
        if (zmResponse.code != 200 && !codeList.contains(zmResponse.code) && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
            CoreApp.CONTEXT.sHandler.post(UserCircleToastRunnable(zmResponse))
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // For example, a SocketTimeoutException becomes the timeout message. An unlisted exception
        // with no message becomes "No Message Error".
        val errorMsg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> { "数据解析异常" }
            is CancellationException -> { "" }
            else -> e.message ?: "No Message Error"
        }
        ZMResponse(errorMsg, ERROR_CODE, null, null, null)
    }
}

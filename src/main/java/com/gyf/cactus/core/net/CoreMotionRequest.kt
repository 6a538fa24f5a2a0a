/*
 * Fetches core-motion data through drivingApi without letting exceptions escape. Failures become a
 * ZMResponse with code 110 and a readable message, while failed server replies carrying a message
 * are also posted as a toast.
 */
package com.gyf.cactus.core.net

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

internal suspend fun CactusViewModel.coreMotionRequest(): ZMResponse<CoreMotion> {
    // The set is empty, so it never suppresses a toast; codes added here would fail silently.
    val NOT_TOAST_ISCODE = emptySet<Int>()
    try {
        val zmResponse = drivingApi.getCoreMotion()
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // A toast is posted only for a non-200 code with a non-empty message that lacks "接口". For
        // example, code 500 with "服务繁忙" is toasted.
        if (zmResponse.code != 200
            && zmResponse.code !in NOT_TOAST_ISCODE
            && !TextUtils.isEmpty(zmResponse.msg)
            && !zmResponse.msg.contains(other = "接口")
        ) CoreApp.CONTEXT.sHandler.post(
            ToastMessageRunnable(zmResponse)
        )
        return zmResponse
    } catch(throwable:Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        val errorMsg = when (throwable) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""//取消时返回空消息
            else -> throwable.message ?: "No Message Error"
        }
        // Code 110 with the last three fields null, so callers must check code before reading
        // data.
        return ZMResponse(errorMsg, 110, null, null, null)
    }
}

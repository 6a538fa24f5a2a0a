/*
 * Builds an update-check request from the brand plus fixed version and terminal values, and always
 * returns a ZMResponse. A non-200 code still returns the server response but first posts its
 * message to the main thread as a toast. Any thrown error is logged and replaced by a code 110
 * response whose message depends on the error type.
 */
package app.dallatra.com.viewmodel

import android.util.Log
import app.dallatra.com.bean.dra.UpdateBean
import com.google.gson.JsonParseException
import com.velviren.core.ext.mainHandler
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/** 检查升级请求。 */
internal suspend fun DraViewModel.requestUpdateCall(brand: String?): ZMResponse<UpdateBean> {
    // A null brand becomes the text "null" through toString, so the factory key is always sent.
    val params = mapOf(
        "appversion" to "1.0.0.2",
        "factory" to brand.toString(),
        "terminal" to "android"
    )
    return try {
        val response = api.getUpdate(buildRequestBody(params))
        if (response.code != 200) {
            mainHandler().post(RequestUpdateToast(response.msg))
        }
        Log.d("zmResponse", "TypeToken = ${response.code}")
        response
    } catch (throwable: Throwable) {
        ErrorLogger.log(throwable, "error = ", throwable, "zmResponse")
        ZMResponse(throwable.requireErrorMessage(), 110, null, null, null)
    }
}

/**
 * Network and timeout failures get fixed user-facing texts, and cancellation yields an empty
 * message. Other errors keep their own message or fall back to a fixed text.
 */
private fun Throwable.requireErrorMessage(): String {
    return when (this) {
        is HttpException, is ConnectException -> {
            "网络连接失败，请稍后尝试"
        }
        is SocketTimeoutException -> {
            "网络连接超时"
        }
        is JsonParseException -> {
            "数据解析异常"
        }
        is CancellationException -> ""
        else -> message ?: "No Message Error"
    }
}

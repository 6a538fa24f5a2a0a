/*
 * Sends a basic-question body to the API and always returns a ZMResponse. A non-200 code shows the
 * server message as a main-thread toast, but the response is still returned. Thrown errors are
 * logged and replaced by a code 110 response whose message depends on the error type.
 */
package app.dallatra.com.viewmodel

import android.util.Log
import app.dallatra.com.bean.dra.DRAQuestionBody
import com.google.gson.JsonParseException
import com.velviren.core.ext.mainHandler
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/** 保存基础问题请求。 */
internal suspend fun DraViewModel.saveBasicQuestionCall(body: DRAQuestionBody): ZMResponse<Any> {
    return try {
        val response = api.saveBasicQuestion(body)
        if (response.code != 200) {
            mainHandler().post(SaveBasicQuestionToast(response.msg))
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
 * message. Anything else keeps its own message or a fixed fallback.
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

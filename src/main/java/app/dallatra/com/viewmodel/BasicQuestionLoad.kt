/*
 * Loads the basic questions on the IO dispatcher and returns a response instead of letting API
 * errors escape. A non-200 result is returned unchanged after its message is posted to the main
 * thread. Any error thrown by the call becomes a response with code 110 and a message mapped from
 * the error type.
 */
package app.dallatra.com.viewmodel

import android.util.Log
import app.dallatra.com.bean.dra.DRAQuestionBean
import com.google.gson.JsonParseException
import com.velviren.core.ext.mainHandler
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 在 IO 线程获取基础题目，失败时返回 code 为 110 的响应
 */
suspend fun DraViewModel.basicQuestionLoad(): ZMResponse<List<DRAQuestionBean>> {
    return withContext(Dispatchers.IO) {
        try {
            val result = draApi.getBasicQuestion()
            if (result.code != 200) {
                val errorMessage = result.msg
                // Posted through mainHandler so the message is handled on the main thread, not the
                // IO thread.
                mainHandler().post(BasicQuestionToastTask(errorMessage))
            }
            Log.d("zmResponse", "TypeToken = ${result.code}")
            result
        } catch (error: Throwable) {
            Log.e("zmResponse", "error = ${error.message}")
            // For example, a SocketTimeoutException gets the timeout text, a cancellation gets an
            // empty string, and an unlisted error uses its own message or "No Message Error".
            val errorMessage: String = when (error) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> error.message ?: "No Message Error"
            }
            // Code 110 marks a failure built here; the other fields are passed as null.
            ZMResponse(errorMessage, 110, null, null, null)
        }
    }
}

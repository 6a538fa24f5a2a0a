/*
 * Calls the learning-record API on the IO dispatcher and returns a ZMResponse rather than letting
 * an error escape. A non-200 response with a nonempty message that lacks the filtered word is
 * shown as a toast; a thrown error is logged and mapped to a message inside an ERROR_CODE
 * response.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun TrafficViewModel.saveLearningRecordIo(typeId: String?): ZMResponse<Any> {
    return withContext(Dispatchers.IO) {
        var errMsg = ""
        // The set is empty, so every non-200 code passes this check.
        val FILTER_CODES = emptySet<Int>()
        try {
            // A null typeId is sent as an empty string.
            val zmResponse = trafficApi.saveLearningRecord(typeId ?: "")
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code != 200 && !FILTER_CODES.contains(zmResponse.code)
                && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")
            ) {
                // The toast is posted to sHandler instead of being shown directly from the IO
                // thread.
                CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, zmResponse.msg) }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            errMsg = when {
                e is HttpException || e is ConnectException -> "网络连接失败，请稍后尝试"
                e is SocketTimeoutException -> "网络连接超时"
                e is JsonParseException -> "数据解析异常"
                // Cancellation maps to an empty message.
                e is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // errMsg and ERROR_CODE fill the first two constructor fields and the other three are
            // null.
            ZMResponse<Any>(errMsg, ERROR_CODE, null, null, null)
        }
    }
}

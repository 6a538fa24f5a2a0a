/*
 * Fetches the collect-sign list on Dispatchers.IO and returns a ZMResponse in every case it
 * catches. A server reply comes back unchanged, with a toast for non-200 codes that carry a
 * message. Any thrown error is instead converted into an error response.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.TrafficSignBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class CollectSignLoader(private val model: TrafficViewModel) {
    suspend fun load(): ZMResponse<List<TrafficSignBean>> {
        return withContext(Dispatchers.IO) {
            // Empty, so every non-200 code passes this check.
            val ignoredCodes = setOf<Int>()
            try {
                model.trafficApi.getCollectSign().apply {
                    Log.d("zmResponse", "TypeToken = $code")
                    // Toast only when code isn't 200, msg is non-empty and lacks the given
                    // substring; for example, code 500 with msg "busy" is toasted.
                    if (code != 200 && !ignoredCodes.contains(code) && !TextUtils.isEmpty(this.msg)
                        && !this.msg.contains("接口")
                    ) {
                        // Posted through sHandler instead of being shown directly from this
                        // IO-dispatcher block.
                        CoreApp.CONTEXT.sHandler.post(ResponseToastRunnable(this))
                    }
                }
            } catch (th: Throwable) {
                th.printStackTrace()
                Log.d("zmResponse", "error = $th")
                // Catch-all result with a message chosen by exception type (CancellationException
                // gives an empty one), code ERROR_CODE and the remaining fields null.
                ZMResponse(
                    when (th) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> th.message ?: "No Message Error"
                    },
                    ERROR_CODE,
                    null,
                    null,
                    null
                )
            }
        }
    }
}

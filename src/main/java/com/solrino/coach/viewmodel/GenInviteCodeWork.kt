/*
 * Requests a new invite code from drivingApi on the IO dispatcher and returns a ZMResponse rather
 * than throwing. A reply with a non-200 code and a message is shown as a toast. A thrown error is
 * converted into a ZMResponse that carries ERROR_CODE and a message chosen by the exception type.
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

internal class GenInviteCodeWork(private val model: CircleViewModel) : suspend () -> ZMResponse<String?> {
    override suspend fun invoke(): ZMResponse<String?> {
        return withContext(Dispatchers.IO) {
            try {
                // Codes for which no toast is shown
                val ignoredCodes: Set<Int> = emptySet()
                val response = model.drivingApi.genInviteCode()
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // A toast appears only when all of these hold: the code is not 200, the code is
                // not in ignoredCodes (empty, so no code is excluded), msg is non-empty, and msg
                // lacks the marker text.
                if (response.code != 200 && !ignoredCodes.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                    // This block runs on an IO thread, so the toast is posted through the app
                    // handler instead of being called directly.
                    CoreApp.CONTEXT.sHandler.post {
                        toast(CoreApp.CONTEXT, response.msg)
                    }
                }
                return@withContext response
            } catch (t: Throwable) {
                t.printStackTrace()
                Log.d("zmResponse", "error = $t")
                // HttpException and ConnectException share one message, and timeouts and JSON
                // parse failures each get their own.
                val errorMsg = when (t) {
                    is HttpException, is ConnectException -> {
                        "网络连接失败，请稍后尝试"
                    }
                    is SocketTimeoutException -> {
                        "网络连接超时"
                    }
                    is JsonParseException -> {
                        "数据解析异常"
                    }
                    is CancellationException-> {
                        ""
                    }
                    else -> {
                        t.message ?: "No Message Error"
                    }
                }
                // The payload is null in this fallback response.
                return@withContext ZMResponse(errorMsg, ERROR_CODE, null, null, null)
            }
        }
    }
}

/*
 * Sends inviteCode to drivingApi.joinCircle on the IO dispatcher and hands back the server's
 * ZMResponse, toasting its message when the call is rejected. Any exception is caught and mapped
 * to a ZMResponse with ERROR_CODE, null data and a message picked by exception type, so callers
 * get a result instead of an exception. The handling mirrors GenInviteCodeWork and differs only in
 * the API call and the payload type.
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

internal class JoinCircleWork(private val model: CircleViewModel, private val inviteCode: String) : suspend () -> ZMResponse<Boolean> {
    override suspend fun invoke(): ZMResponse<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                // Codes for which no toast is shown
                val ignoredCodes: Set<Int> = emptySet()
                // inviteCode is passed to the API unchanged, with no trimming or validation here.
                val response = model.drivingApi.joinCircle(inviteCode)
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // A toast is raised only for a non-200 code outside ignoredCodes (currently none)
                // whose msg is non-empty and does not contain the marker text.
                if (response.code != 200 && !ignoredCodes.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                    // The work runs on Dispatchers.IO, so showing the toast goes through the app
                    // handler.
                    CoreApp.CONTEXT.sHandler.post {
                        toast(CoreApp.CONTEXT, response.msg)
                    }
                }
                return@withContext response
            } catch (t: Throwable) {
                t.printStackTrace()
                Log.d("zmResponse", "error = $t")
                // Connection and HTTP errors share one message. Cancellation yields an empty
                // message. Any other error uses its own message or falls back to "No Message
                // Error".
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
                return@withContext ZMResponse(errorMsg, ERROR_CODE, null, null, null)
            }
        }
    }
}

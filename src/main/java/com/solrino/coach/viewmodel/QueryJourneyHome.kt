/*
 * Queries the home journey list with a limit on the IO dispatcher and always returns a ZMResponse
 * instead of throwing. A non-200 code is returned unchanged but may show its message as a toast
 * posted through CoreApp.CONTEXT.sHandler. Any thrown error becomes a response built with
 * ERROR_CODE and a message chosen by exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class QueryJourneyHome(private val model: HomeViewModel, private val limit: Int) {
    suspend operator fun invoke(): ZMResponse<List<Records>> {
        return withContext(Dispatchers.IO) {
            with(model) {
                // The body carries only the limit; for example, a limit of 5 gives the map
                // limit→5, which requestBody turns into the request body.
                val map = mapOf("limit" to limit)
                val body = requestBody(map)
                val ignoredCodes = emptySet<Int>()
                try {
                    val response = drivingApi.queryJourneyHome(body)
                    //处理成功与失败的业务逻辑
                    Log.d("zmResponse", "TypeToken = ${response.code}")
                    // With ignoredCodes empty, any code other than 200 counts as a failure and may
                    // raise a toast.
                    if (response.code != 200 && !ignoredCodes.contains(response.code)) {
                        // Empty messages and messages containing the literal checked here are
                        // skipped, so a 500 with an empty msg returns silently.
                        if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                            // The toast is posted to the handler rather than shown directly,
                            // because this block runs on an IO thread.
                            CoreApp.CONTEXT.sHandler.post(Runnable {
                                toast(CoreApp.CONTEXT, response.msg)
                            })
                        }
                    }
                    return@withContext response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.d("zmResponse", "error = $e")
                    // Network and timeout failures and parse failures get fixed messages, and
                    // cancellation gets an empty one. Any other error uses its own message, or a
                    // fallback when that is null.
                    val errMsg = when (e) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // Built from errMsg and ERROR_CODE, with the remaining three arguments null.
                    return@withContext ZMResponse<List<Records>>(errMsg, ERROR_CODE, null, null, null)
                }
            }
        }
    }
}

/*
 * Runs the by-time journey query on Dispatchers.IO, sending beginDate and endDate in a body built
 * by the view model's requestBody helper. A reply whose code is not 200 is still returned as is,
 * after its msg may be toasted. Any exception from the call or from parsing is logged and turned
 * into a ZMResponse carrying ERROR_CODE, a message picked by exception type, and null for the
 * other three fields.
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

internal suspend fun HomeViewModel.queryJourneyHomeByTimeIo(
    beginDate: String,
    endDate: String
): ZMResponse<List<Records>> {
    return withContext(Dispatchers.IO) {
        val requestBody = requestBody(
            mapOf(
                "beginDate" to beginDate,
                "endDate" to endDate
            )
        )
        // Response codes for which no toast is shown
        val doNotToast = emptySet<Int>()
        var zmResponse = try {
            val queryJourneyResp =
                drivingApi.queryJourneyHomeByTime(requestBody)
            Log.d("zmResponse", "TypeToken = " + queryJourneyResp.code)
            // Only a non-200 code can trigger a toast, and only when msg is non-empty and does not
            // contain the filtered text.
            if (queryJourneyResp.code != 200) {
                if (!doNotToast.contains(queryJourneyResp.code)) {
                    if (!TextUtils.isEmpty(queryJourneyResp.msg)) {
                        if (!queryJourneyResp.msg.contains("接口")) {
                            // The toast is posted through the app's sHandler rather than shown
                            // directly from the IO thread.
                            CoreApp.CONTEXT.sHandler.post {
                                toast(CoreApp.CONTEXT, queryJourneyResp.msg)
                            }
                        }
                    }
                }
            }
            // The reply is returned whatever its code, so callers must check success themselves.
            queryJourneyResp
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // HttpException and ConnectException share one network-failure message, while a
            // timeout gets its own.
            if (e is HttpException || e is ConnectException) {
                ZMResponse(
                    "网络连接失败，请稍后尝试",
                    ERROR_CODE,
                    null,
                    null,
                    null
                )
            } else if (e is SocketTimeoutException) {
                ZMResponse(
                    "网络连接超时",
                    ERROR_CODE,
                    null,
                    null,
                    null
                )
            } else if (e is JsonParseException) {
                ZMResponse(
                    "数据解析异常",
                    ERROR_CODE,
                    null,
                    null,
                    null
                )
            } else if (e is CancellationException) {
                // Cancellation maps to an empty message.
                ZMResponse(
                    "",
                    ERROR_CODE,
                    null,
                    null,
                    null
                )
            } else {
                // Any other throwable keeps its own message, or falls back to "No Message Error"
                // when that is null.
                ZMResponse(
                    e.message ?: "No Message Error",
                    ERROR_CODE,
                    null,
                    null,
                    null
                )
            }
        }
        zmResponse
    }
}

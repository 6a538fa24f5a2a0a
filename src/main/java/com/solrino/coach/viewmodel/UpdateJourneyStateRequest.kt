/*
 * Sends a journey-state update on the IO dispatcher and returns a ZMResponse in every case. When
 * the call completes, that is the server reply, and a failed reply with a message is toasted
 * first. When the call throws, it is an error response built here.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class UpdateJourneyStateRequest(
    private val id: Int?,
    private val type: Int,
    private val vehicleId: Int?,
    private val viewModel: RouteViewModel
) : suspend () -> ZMResponse<Boolean> {
    override suspend fun invoke(): ZMResponse<Boolean> {
        return withContext(Dispatchers.IO) {
            val filterData = mutableMapOf<String, Any?>().apply {
                put("id", id)
                put("type", type)
                // A null vehicleId is left out of the request body, while a null id is still sent
                // as an explicit null.
                vehicleId?.let { put("vehicleId", vehicleId) }
            }
            val body = viewModel.requestBody(filterData)
            // With this set empty, every non-200 code with a usable message qualifies for the
            // toast.
            val codes = emptySet<Int>()
            viewModel.runCatching {
                viewModel.drivingApi.updateJourneyState(body).also {
                    Log.d("zmResponse", "TypeToken = ${it.code}")
                    // Show the server's message for failed responses, except ones mentioning the API itself
                    if (it.code != 200 && !codes.contains(it.code) && !TextUtils.isEmpty(
                            it.msg
                        ) && !it.msg.contains("接口")
                    ) {
                        // The toast is posted through the app's handler rather than shown directly
                        // from this IO-dispatcher coroutine.
                        CoreApp.CONTEXT.sHandler.post {
                            toast(CoreApp.CONTEXT, it.msg)
                        }
                    }
                }
            }.getOrElse {
                it.printStackTrace()
                Log.d("zmResponse", "error = $it")
                // A thrown exception becomes a response carrying ERROR_CODE and a message chosen
                // by exception type. For example, a SocketTimeoutException yields the timeout
                // message, while cancellation yields an empty message.
                ZMResponse(
                    when (it) {
                        is HttpException -> "网络连接失败，请稍后尝试"
                        is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> it.message ?: "No Message Error"
                    }, ERROR_CODE, null, null, null
                )
            }
        }
    }
}

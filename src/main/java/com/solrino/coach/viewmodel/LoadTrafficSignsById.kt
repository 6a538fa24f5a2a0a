/*
 * Loads sign details for a type on Dispatchers.IO and returns the response unchanged. Before
 * returning, it raises a toast through CoreApp's handler for any non-200 code whose message is
 * nonempty and lacks "接口". Every throwable is caught and turned into an error ZMResponse with
 * ERROR_CODE. The same rules apply as in the record-collection call.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.TrafficSignDetailBean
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

suspend fun TrafficViewModel.loadTrafficSignsById(
    typeId: String?,
    isLearning: Int?
): ZMResponse<List<TrafficSignDetailBean>> =
    withContext(Dispatchers.IO) {
        // Empty, so every non-200 code with a fitting message can raise a toast.
        val ignoreMsg =
            setOf<Int>()
        try {
            // Both values go into the map as given, nulls included.
            val body = requestBody(mapOf("typeId" to typeId, "isLearning" to isLearning))
            val response = trafficApi.getTrafficSignById(body)
            Log.d("zmResponse", "TypeToken = " + response.code)
            if (response.code != 200 && !ignoreMsg.contains(response.code) && !TextUtils.isEmpty(
                    response.msg
                ) && !response.msg.contains("接口")
            ) {
                CoreApp.CONTEXT.sHandler.post(Runnable {
                    toast(CoreApp.CONTEXT, response.msg)
                })
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")

            // Connection and HTTP failures share one message, and cancellation gets an empty one.
            val errorMessage = when (e) {
                is HttpException, is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }

                is SocketTimeoutException -> {
                    "网络连接超时"
                }

                is JsonParseException -> {
                    "数据解析异常"
                }

                is CancellationException -> {
                    ""
                }

                else -> {
                    e.message ?: "No Message Error"
                }
            }
            // data is null here, so callers must check the code before using it.
            ZMResponse(errorMessage, ERROR_CODE, null, null, null)
        }
    }

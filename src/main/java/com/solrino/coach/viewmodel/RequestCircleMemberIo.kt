/*
 * Fetches the circle's members and name through model.drivingApi on the IO dispatcher and returns
 * a ZMResponse<CircleBean> in every case. A response that comes back passes through unchanged,
 * with a toast of its message posted through the application's handler when its code is not 200.
 * Any throwable is caught and turned into a response carrying ERROR_CODE and a message chosen by
 * exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.CircleBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class RequestCircleMemberIo(
    private val model: CircleViewModel) {

    suspend operator fun invoke(): ZMResponse<CircleBean> {
        return withContext(Dispatchers.IO) {
            // Response codes for which no message is shown
            val noToastCodes = emptySet<Int>()
            try {

                val appResponse: ZMResponse<CircleBean> = model.drivingApi.getCircleMembersAndName()

                Log.d("zmResponse", "TypeToken = " + appResponse.code)
                // Show the server's message for a failed request
                if (appResponse.code != 200 && !noToastCodes.contains(
                        appResponse.code
                    )
                ) {
                    if (!TextUtils.isEmpty(appResponse.msg) && !appResponse.msg.contains("接口")) {
                        val applicationContext = CoreApp.CONTEXT
                        applicationContext.sHandler.post { toast(CoreApp.CONTEXT, appResponse.msg) }
                    }
                }
                appResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Cancellation yields an empty message, and any unmatched error uses its own
                // message or a fixed fallback, so the caller never receives the exception itself.
                val errorMessage = when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(
                    errorMessage,
                    ERROR_CODE,
                    null,
                    null,
                    null
                )
            }
        }
    }
}

/*
 * A suspend function object that deletes a journey through the view model's drivingApi on the IO
 * dispatcher. It returns the server's response as it comes. A non-200 reply whose message is
 * non-empty and lacks a fixed substring is also toasted. Any exception thrown by the request is
 * caught, mapped to a fixed message and returned as an ERROR_CODE response instead of propagating.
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

internal class DelJourney(private val viewModel: RouteViewModel, private val journeyId: Int?) : suspend () -> ZMResponse<Boolean> {

    override suspend fun invoke(): ZMResponse<Boolean> {
        return withContext(Dispatchers.IO) {
            // 这些错误码不弹出提示
            val ignoreCodes = emptySet<Int>()
            try {
                val response = viewModel.drivingApi.delJourney(journeyId)
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // For example, code 500 with a message that contains the fixed substring shows
                // nothing, while code 500 with other non-empty text is toasted.
                if (response.code != 200 && !ignoreCodes.contains(response.code)
                    && !TextUtils.isEmpty(response.msg)
                    && !response.msg.contains("\u63a5\u53e3")
                ) {
                    // This runs on an IO thread and a toast needs a looper thread, so it is posted
                    // through the context's handler.
                    CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, response.msg) }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // 请求异常时转换为错误码 110 的响应
                val message = when (e) {
                    is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                    is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                    is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // A cancellation becomes an empty message here instead of being rethrown, and the
                // last three constructor arguments are always null.
                ZMResponse<Boolean>(message, ERROR_CODE, null, null, null)
            }
        }
    }
}

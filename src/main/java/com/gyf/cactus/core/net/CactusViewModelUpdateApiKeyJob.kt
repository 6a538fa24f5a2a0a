/*
 * Requests the API key on the IO dispatcher and returns the response to the caller. Non-200
 * replies with a usable message are posted to the handler as CactusViewModelApiKeyToast.
 * Exceptions from the request become a code-110 response whose message depends on the exception
 * type, instead of propagating.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun CactusViewModel.updateApiKeyJob(): ZMResponse<String> {
    return withContext(Dispatchers.IO) {
        //去过滤的code
        val ignoreCodes = emptySet<Int>()
        runCatching {
            drivingApi.getApiKey()
                .also { resp -> // 可以忽略的提示
                    Log.d("zmResponse", "TypeToken = ${resp.code}")
                    if (resp.code != 200 && !ignoreCodes.contains(resp.code) && !TextUtils.isEmpty(
                            resp.msg
                        ) && !resp.msg.contains("接口")
                    ) {
                        CoreApp.CONTEXT.sHandler.post(
                            CactusViewModelApiKeyToast(
                                resp
                            )
                        )
                    }
                }
        }.getOrElse { throwable ->
            throwable.printStackTrace()
            //错误提示
            Log.d("zmResponse", "error = $throwable")
            // Cancellation gets an empty message. Unknown errors use their own message or a fixed
            // fallback.
            val msg = when (throwable) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            // Code 110 marks a local failure, and the type parameter String is inferred from the
            // return type.
            ZMResponse(msg, 110)
        }
    }
}

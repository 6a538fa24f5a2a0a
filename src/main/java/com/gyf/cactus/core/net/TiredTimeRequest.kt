/*
 * Fetches the tiredness configuration on the IO dispatcher and returns a ZMResponse<TiredConfig>.
 * A server reply comes back unchanged. A non-200 code whose message is non-empty and lacks "接口"
 * also raises a toast. A throwable from the call becomes a code-110 response with a mapped message
 * and null data. It follows the same error handling as the sensor-upload request, but it sends no
 * request body and writes no XLog entry for the result.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.TiredConfig
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun CactusViewModel.requestTiredTime(): ZMResponse<TiredConfig> {
    return withContext(Dispatchers.IO) {
        // The set is empty, so the toast check below applies to every non-200 code.
        val ignoreCode = setOf<Int>()  // 不提示的错误码
        try {
            val result = drivingApi.getTriedTime()
            Log.d("zmResponse", "TypeToken = ${result.code}")
            if (result.code != 200) {
                if (!ignoreCode.contains(result.code)) {
                    // 只有不属于忽略列表的错误码，才显示错误信息
                    if (!TextUtils.isEmpty(result.msg)
                        && !result.msg
                            .contains("接口")
                    ) {  // 错误消息不为空，且不包含“接口”字符才弹窗
                        // The toast is posted through the app handler, because this block runs on
                        // an IO-dispatcher thread.
                        CoreApp.CONTEXT.sHandler.post {
                            toast(CoreApp.CONTEXT, result.msg)
                        }
                    }
                }
            }
            result
        } catch (t: Throwable) {
            t.printStackTrace()
            Log.d("zmResponse", "error = $t")
            // Both network-failure types share one message, and cancellation yields an empty
            // message. Unclassified errors use their own message, or "No Message Error" when that
            // is null.
            val errorMessage = when (t) {
                is HttpException -> {
                    "网络连接失败，请稍后尝试"
                }

                is ConnectException -> {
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
                    t.message ?: "No Message Error"
                }
            }
            // data is null in this response, so a caller holds no TiredConfig to store from a
            // failed fetch.
            ZMResponse<TiredConfig>(errorMessage, 110, null, null, null)
        }
    }
}

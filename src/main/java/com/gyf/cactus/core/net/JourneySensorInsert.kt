/*
 * Sends a journey's sensor-file URL to the server on the IO dispatcher and returns a
 * ZMResponse<Boolean>. A reply from the server is returned unchanged, with a toast for non-200
 * codes that carry a showable message. A throwable from the API call becomes a made-up response
 * with code 110 and a mapped message. The final result is logged through XLog, whichever path
 * produced it.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun CactusViewModel.requestInsertJourneySensor(
    journeyId: Int?,
    sensorUrl: String,
    journeyName: String
): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        // journeyId can be null and goes into the map as is; journeyName is never sent and only
        // appears in the log line.
        val body = buildRequestBody(
            mapOf(
                "journeyId" to journeyId,
                "sensorUrl" to sensorUrl
            )
        )
        // The set is empty, so no code is exempt and every non-200 reply reaches the message
        // check.
        val ignoreCode = setOf<Int>()  // 不提示的错误码
        val result = try {
            val result = drivingApi.insertSensor(body)
            Log.d("zmResponse", "TypeToken = ${result.code}")
            if (result.code != 200) {
                // For example, code 500 with msg "x" shows a toast, while a message containing
                // "接口" shows nothing, yet the reply is still returned either way.
                if (!ignoreCode.contains(result.code)) {
                    // 只有不属于忽略列表的错误码，才显示错误信息
                    if (!TextUtils.isEmpty(result.msg)
                        && !result.msg.contains("接口")
                    ) {  // 错误消息不为空，且不包含“接口”字符才弹窗
                        // The toast is posted through the app's sHandler instead of being shown
                        // directly from this IO-dispatcher block.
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
            // HttpException and ConnectException share one message, and a CancellationException
            // maps to an empty string. Any other throwable uses its own message or the fixed
            // fallback.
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
            // This is a failure built locally, with code 110, the mapped message and the remaining
            // fields null, so callers get no data from it.
            ZMResponse<Boolean>(errorMessage, 110, null, null, null)
        }
        // This runs after both branches, so a thrown error is logged here too, as code 110 with
        // its mapped message.
        XLog.d("sensorUpload server_response journeyId=$journeyId, journeyName=$journeyName, success=${result.success}, code=${result.code}, msg=${result.msg}, data=${result.data}")
        result
    }
}

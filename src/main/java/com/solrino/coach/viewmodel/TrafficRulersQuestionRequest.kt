/*
 * Loads the questions for a type id on the IO dispatcher, toasts any non-200 message, and turns
 * every thrown exception into an ERROR_CODE response instead of rethrowing it.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun CourseCenterViewModel.requestTrafficRulersQuestion(
    id: Int?,
): ZMResponse<List<TrafficRulersQuestion>> {
    return withContext(Dispatchers.IO) {
        // Codes in this set get no toast; the set is empty, so every non-200 code can toast.
        val ignoredCodes: Set<Int> =
            emptySet()
        try {
            val response = courseApi.getRegulationByType(
                id =  id
            )
            Log.d("zmResponse", "TypeToken = " + response.code)
            if (response.code != 200) {
                if (!ignoredCodes.contains(response.code)) {
                    // Empty messages and messages that contain the listed keyword are not shown.
                    if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                        // The toast is posted through this handler because this code runs on an IO
                        // thread.
                        CoreApp.CONTEXT.sHandler.post {
                            toast(CoreApp.CONTEXT, response.msg)
                        }
                    }
                }
            }
            return@withContext response
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Log.d("zmResponse", "error = $throwable")
            // Maps known failure types to fixed messages; cancellation maps to an empty message.
            val msg = when (throwable) {
                is HttpException,
                is ConnectException,
                -> "网络连接失败，请稍后尝试"

                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            // Returned instead of rethrowing, so callers always get a response.
            return@withContext ZMResponse<List<TrafficRulersQuestion>>(msg, ERROR_CODE)
        }
    }
}

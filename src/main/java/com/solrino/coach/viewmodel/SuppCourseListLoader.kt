/*
 * Fetches the supplementary course list on the IO dispatcher and turns any exception thrown during
 * the request into a ZMResponse rather than letting it propagate. A non-200 reply that carries a
 * message is shown as a toast and then returned unchanged.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.course.BackupCourse
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class SuppCourseListLoader(private val viewModel: CourseCenterViewModel) {
    suspend operator fun invoke(): ZMResponse<List<BackupCourse>> {
        return withContext(Dispatchers.IO) {
            // Response codes for which no message is shown
            val ignoredCodes = emptySet<Int>()
            try {
                val response = viewModel.courseApi.getSuppCourseList()
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // A toast is shown only when the code is not 200, msg is non-empty and msg lacks
                // the substring 接口. For example, code 500 with an empty msg shows nothing.
                // ignoredCodes is empty, so it excludes no code.
                if (response.code != 200 && !ignoredCodes.contains(response.code) && !TextUtils.isEmpty(
                        response.msg
                    ) && response.msg.orEmpty().contains("接口").not()
                ) {
                    // The toast is posted through the app's handler instead of being shown
                    // directly from this IO coroutine.
                    CoreApp.CONTEXT.sHandler.post {
                        toast(CoreApp.CONTEXT, response.msg)
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Maps the exception type to a message. Cancellation gives an empty msg, and any
                // other error uses its own message or a fixed fallback.
                val msg = when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> {
                        e.message ?: "No Message Error"
                    }
                }
                // The failure comes back with ERROR_CODE as its code and null in the other fields.
                ZMResponse(msg, ERROR_CODE, null, null, null)
            }
        }
    }
}

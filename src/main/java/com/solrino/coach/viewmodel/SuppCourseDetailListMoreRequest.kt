/*
 * Loads a page of the course detail list for suppId on the IO dispatcher and returns a ZMResponse.
 * Server responses pass through unchanged. A non-200 code with a usable message also posts a
 * toast. Thrown errors become an error response carrying a readable message.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun CourseCenterViewModel.loadSuppCourseDetailListMore(suppId: Int?): ZMResponse<CoreCourseResultV2> = withContext(Dispatchers.IO) {
    // page and pageSize come from the view model's state, and a null suppId is still put into the
    // map.
    val body = requestBody(mapOf("page" to page, "pageSize" to pageSize, "suppId" to suppId))
    val handleSet: Set<Int> = emptySet()
    try {
        val response = courseApi.getSuppCourseDetailList(body)
        Log.d("zmResponse", "TypeToken = " + response.code)
        // A code listed in handleSet skips the toast, but every response, whatever its code, is
        // still returned as is.
        if (response.code != 200 && !handleSet.contains(response.code)) {
            // The toast is shown only for a non-empty message without the marker text, and it is
            // posted to sHandler rather than shown from the IO dispatcher.
            if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(
                    SuppCourseListToastTask(
                        response
                    )
                )
            }
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Known network, timeout and parse errors map to fixed text, and any other exception falls
        // back to its own message.
        val message = when (e) {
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

            else -> e.message ?: "No Message Error"
        }
        // Failures are reported as a response with code 110
        ZMResponse(message, ERROR_CODE)
    }
}

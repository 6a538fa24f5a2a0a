/*
 * Fetches the core course detail for a category on the IO dispatcher and returns it as a
 * ZMResponse. When the request completes, the API's own response is returned, and a non-200
 * message is toasted through CourseDetailToastRunnable. Any exception thrown by the request is
 * caught and turned into a response carrying ERROR_CODE and a message picked by exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun CourseCenterViewModel.fetchCoreCourseDetail(
    categoryId: Int?
): ZMResponse<CoreCourseDetailBean> {
    // The try/catch is the block's value, so the caller gets either the API response or the built
    // error response.
    return withContext(Dispatchers.IO) {
        val noToastSet = emptySet<Int>()

        try {
            val requestBody = requestBody(mapOf("categoryId" to categoryId))

            courseApi.getCoreCourseDetail(requestBody).also {
                Log.d("zmResponse", "TypeToken = ${it.code}")

                // Non-200 responses are toasted unless their message mentions the API itself
                if (
                    it.code != 200 && !noToastSet.contains(it.code) &&
                    !TextUtils.isEmpty(it.msg) && !it.msg.contains("接口")
                ) {
                    // The toast is posted to the app-wide handler rather than shown directly from
                    // the IO thread.
                    CoreApp.CONTEXT.sHandler.post(CourseDetailToastRunnable(it))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")

            // A SocketTimeoutException, for example, gets its own fixed message. An unmatched
            // exception falls back to its own message, or to a fixed default when that is null.
            val errMsg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }

            // The error response has errMsg as its message, ERROR_CODE as its code and null for
            // the remaining three fields.
            ZMResponse(
                errMsg,
                ERROR_CODE,
                null,
                null,
                null
            )
        }
    }
}

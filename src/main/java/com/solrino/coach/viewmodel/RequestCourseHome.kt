/*
 * Posts the category-list request for a course type and returns a ZMResponse instead of throwing.
 * A server reply is returned unchanged, with its msg toasted for qualifying non-200 codes. Any
 * thrown error is logged and turned into an ERROR_CODE response whose msg depends on the exception
 * type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import okhttp3.RequestBody

import retrofit2.HttpException

internal suspend fun CourseCenterViewModel.requestCourseHome(type: Int): ZMResponse<CoreCourseVideoBean> {
    val ignoredCodes = emptySet<Int>()
    return try {
        // The body is a single-key map, e.g. type 3 gives "type" to 3, which requestBody turns
        // into the RequestBody.
        val jsonObject = mapOf<String, @JvmSuppressWildcards Int>("type" to type)
        val body: RequestBody = requestBody(jsonObject)
        val response = courseApi.getCoreCourseCategoryList(body)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // Toast only for a non-200 code not listed in ignoredCodes, with a non-empty message that
        // lacks the marker text.
        if (response.code != 200 && !ignoredCodes.contains(response.code) && !TextUtils.isEmpty(
                response.msg
            ) && !response.msg.contains("接口")
        ) {
            // The toast is posted through sHandler rather than shown here, since fetchCourseHome
            // runs this on Dispatchers.IO.
            CoreApp.CONTEXT.sHandler.post(CourseHomeMessageToast(response))
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Cancellation maps to an empty msg; unmatched errors use their own message or a fixed
        // fallback.
        val msg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Only msg and ERROR_CODE are set; data is null.
        ZMResponse(msg, ERROR_CODE, null, null, null)
    }
}

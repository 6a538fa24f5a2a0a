/*
 * Builds a request body from the view model's page and pageSize plus the given suppId, calls
 * getSuppCourseDetailList and returns its response. When the code is not 200, the server msg is
 * posted as a toast through CoreApp's handler unless the code is whitelisted or msg is empty or
 * contains 接口. Any throwable is caught and becomes a response with ERROR_CODE, null data and a
 * message chosen by exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal suspend fun fetchSuppCourseDetail(model: CourseCenterViewModel, suppId: Int?): ZMResponse<CoreCourseResultV2> {
    val params = model.requestBody(
        mapOf(
            "page" to model.page,
            "pageSize" to model.pageSize,
            "suppId" to suppId
        )
    )
    // Empty, so every non-200 code can trigger a toast; codes added here suppress it.
    val whiteLists = emptySet<Int>()

    return try {
        val zmResponse = model.courseApi.getSuppCourseDetailList(params)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Toast the server message for non-200 codes on the main thread
        if (zmResponse.code != 200) {
            if (!whiteLists.contains(zmResponse.code)) {
                if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post(ShowSuppMessageRunnable(zmResponse))
                }
            }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        val msg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> if (e.message != null) e.message!! else "No Message Error"
        }
        // Only the message and ERROR_CODE are set; data and the remaining fields are null.
        ZMResponse(msg, ERROR_CODE, null, null, null)
    }
}

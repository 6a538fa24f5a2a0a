/*
 * Fetches the type 1 course list for the current page and pageSize, and returns a ZMResponse on
 * every path instead of throwing. Non-200 responses come back unchanged, sometimes with a toast.
 * Thrown errors become a built response that carries ERROR_CODE.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 拉取 V2 子课程列表，出错时返回错误码为 110 的响应。
 */
internal suspend fun CourseCenterViewModel.requestSubCourseV2Body(): ZMResponse<CoreCourseResultV2> {
    return try {
        // Paging values are read from the view model when the call is made.
        val requestBody = requestBody(
            mapOf(
                "page" to page,
                "pageSize" to pageSize,
                "type" to 1
            )
        )
        val response = courseApi.coreCourseList(requestBody)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        if (response.code == 200 || response.code in emptySet<Int>()) {
            response
        } else {
            // 非成功响应时在主线程提示服务端消息
            if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                val handler = CoreApp.CONTEXT.sHandler
                handler.post {
                    toast(CoreApp.CONTEXT, response.msg)
                }
            }
            response
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // For example, a SocketTimeoutException gives the timeout message, cancellation gives an
        // empty message, and an exception with no message falls back to No Message Error.
        val errorMsg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // The built failure response holds the mapped message and ERROR_CODE, and its other
        // arguments are null.
        ZMResponse(
            errorMsg,
            ERROR_CODE,
            null,
            null,
            null
        )
    }
}

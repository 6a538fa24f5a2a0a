/*
 * Saves a course study record by sending courseId and status through requestBody to
 * courseApi.saveRecord, and returns the ZMResponse<Boolean>. Non-200 server messages are toasted
 * through sHandler. Every Throwable is caught and converted into an ERROR_CODE response with a
 * fixed message.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 保存课程学习记录
 */
internal suspend fun CourseCenterViewModel.requestSaveRecord(
    courseId: Int,
    status: Int,
): ZMResponse<Boolean> {
    // Response codes whose message is not shown as a toast
    val ignoredCodes = emptySet<Int>()
    return try {
        val requestBody = requestBody(
            mapOf(
                "courseId" to courseId,
                "status" to status,
            )
        )
        val response = courseApi.saveRecord(requestBody)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // The toast rule matches the question-record request: the code is non-200 and not ignored,
        // and the msg is non-empty and lacks "接口".
        if (response.code != 200 && !ignoredCodes.contains(response.code) &&
            !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")
        ) {
            CoreApp.CONTEXT.sHandler.post {
                toast(CoreApp.CONTEXT, response.msg)
            }
        }
        response
    } catch (error: Throwable) {
        error.printStackTrace()
        Log.d("zmResponse", "error = $error")
        val message = if (error is HttpException || error is ConnectException) {
            "网络连接失败，请稍后尝试"
        } else {
            // Timeouts and JSON parse failures get their own messages, and any other error falls
            // back to its own message or "No Message Error".
            when (error) {
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> error.message ?: "No Message Error"
            }
        }
        ZMResponse(message, ERROR_CODE, null, null, null)
    }
}

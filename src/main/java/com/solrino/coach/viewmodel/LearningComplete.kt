/*
 * Marks a course's learning as complete and returns the server's ZMResponse instead of throwing.
 * completeLearning moves the work to Dispatchers.IO, and requestLearningComplete does the call. On
 * a non-200 code it may toast the server message. Any exception thrown by the request becomes a
 * ZMResponse with ERROR_CODE and a readable message.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun CourseCenterViewModel.completeLearning(
    courseId: Int?
) : ZMResponse<String> {
    return withContext(Dispatchers.IO) {
        requestLearningComplete(courseId)
    }
}

private suspend fun CourseCenterViewModel.requestLearningComplete(
    courseId: Int?
) : ZMResponse<String> {
    val ignoredCodes: Set<Int> = setOf()
    return try {
        val response = courseApi.learningComplete(courseId)
        Log.d("zmResponse", "TypeToken = " + response.code)
        // Only code 200 is treated as success because ignoredCodes is empty. Other responses are still
        // returned to the caller.
        if (response.code != 200 && !ignoredCodes.contains(response.code)) {
            if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                // 检查code，如果不在200或ignoredCodes中，并且提示没有包含“接口”，则需要展示消息
                CoreApp.CONTEXT.sHandler.post {
                    CoreApp.CONTEXT.toast(response.msg)
                }
            }
        }
        response
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")

        // Example: a SocketTimeoutException becomes a response with message 网络连接超时 and code
        // ERROR_CODE. Cancellation gives an empty message, and the last three fields are null.
        ZMResponse(
            when(throwable) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            },
            ERROR_CODE,
            null,
            null,
            null
        )
    }
}

/*
 * Sends a list of course answers to the course API on the IO dispatcher and returns a ZMResponse
 * on every path, since any Throwable is caught. Non-200 replies with a usable message get a toast,
 * and failures become an error response whose message depends on the exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import com.gyf.cactus.core.net.course.bean.CoreCourseResult
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun CourseCenterViewModel.coreCourseQuestionAnswer(list: List<CoreAnswerBody>): ZMResponse<CoreCourseResult> = withContext(Dispatchers.IO) {
    // Codes for which no toast is shown besides 200
    val ignoredCodes = emptySet<Int>()
    try {
        val requestBody = requestBody(mapOf("answerList" to list))
        val zmResponse = courseApi.coreCourseQuestionAnswer(requestBody)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Because ignoredCodes is empty, any non-200 code with a non-empty message that lacks the
        // checked word shows a toast; for example, code 500 with msg "busy" is toasted.
        if (zmResponse.code != 200 && !ignoredCodes.contains(zmResponse.code)
            && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")
        ) {
            // The toast is posted through CoreApp's handler because this block runs on an IO
            // thread.
            CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, zmResponse.msg) }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        val errorMessage = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // The error response carries ERROR_CODE and nulls for its remaining fields, and a
        // cancellation yields an empty message.
        ZMResponse(errorMessage, ERROR_CODE, null, null, null)
    }
}

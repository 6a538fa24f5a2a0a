/*
 * Submits a user's answer to a course question and returns the server's ZMResponse, turning any
 * error thrown along the way into an error response. The invoke builds a request body from the
 * constructor values through the view model and calls the course API. It toasts a non-200 message
 * unless that message contains 接口, and maps exceptions to short messages like the course check
 * request does. It does not switch dispatcher, so it runs in whatever context the caller uses.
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
import retrofit2.HttpException

class CoreCourseAnswerRequest(private val viewModel: CourseCenterViewModel, private val categoryId: Int?,
                               private val quId: Int?, private val quSelectType: Int?,
                              private val userQuOption: Set<String>, private val mediaType: Int?) {


    suspend operator fun invoke(): ZMResponse<Boolean> {
        // response codes whose message is not shown as a toast
        val filterCode = emptySet<Int>()

        return try {
            // All five values go into the map as given, including null ids and the chosen option
            // set; how they are encoded is left to requestBody.
            val body = viewModel.requestBody(mapOf(
                "categoryId" to categoryId,
                "quId" to quId,
                "quSelectType" to quSelectType,
                "userQuOption" to userQuOption,
                "mediaType" to mediaType
            ))
            val resp = viewModel.courseApi.coreCourseAnswer(body)
            Log.d("zmResponse", "TypeToken = ${resp.code}")

            // Example: code 400 with msg "wrong" is toasted through sHandler; code 200, or a msg
            // containing 接口, is not. The empty filterCode excludes no code.
            if (resp.code != 200 && !filterCode.contains(resp.code) && !TextUtils.isEmpty(resp.msg)) {
                if (!resp.msg.contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post {
                        toast(CoreApp.CONTEXT, resp.msg)
                    }
                }
            }
            resp
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Network failures and timeouts get fixed texts, parse errors their own text, and
            // cancellation an empty string.
            val message = when (e) {
                is HttpException -> "网络连接失败，请稍后尝试"
                is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The caller receives ERROR_CODE with null payload fields instead of an exception.
            ZMResponse(message, ERROR_CODE, null, null, null)
        }
    }
}

/*
 * Fetches one page of the course list, toasting server error messages and turning any thrown error
 * into a ZMResponse, so callers receive a value rather than an exception. The page and size are
 * read from model.page and model.pageSize at call time.
 */
package com.solrino.coach.viewmodel

import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 在 Dispatchers.IO 上请求课程列表，异常时返回 code 为 110 的 ZMResponse。
 */
internal class RequestCoreCourseV2MoreFetch(
    private val model: CourseCenterViewModel
) {
    suspend operator fun invoke(): ZMResponse<CoreCourseResultV2> = withContext(Dispatchers.IO) {
        try {
            val body = model.requestBody(
                mapOf(
                    Pair("page", model.page),
                    Pair("pageSize", model.pageSize)
                )
            )
            val zmResponse = model.courseApi.coreCourseList(body)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            val msg: String? = zmResponse.msg
            // A toast appears only for a non-200 code with a non-empty msg that lacks "接口"; for
            // example, code 500 with msg "参数错误" is toasted.
            if (zmResponse.code != 200 && zmResponse.code !in emptySet<Int>() && msg != null && msg.isNotEmpty() && !msg.contains("接口")) {
                // The toast is posted to sHandler because this block runs on an IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    toast(CoreApp.CONTEXT, msg)
                }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Known network and parse failures get fixed user-facing messages, and any other error
            // falls back to its own message.
            val errorMsg = when {
                e is HttpException || e is ConnectException -> "网络连接失败，请稍后尝试"
                e is SocketTimeoutException -> "网络连接超时"
                e is JsonParseException -> "数据解析异常"
                e is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse(errorMsg, ERROR_CODE, null, null, null)
        }
    }
}

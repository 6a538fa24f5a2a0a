/*
 * Fetches the next page of the course list on the IO dispatcher and never lets an exception
 * escape. A normal reply, success or server error, is returned as the API's ZMResponse. Any
 * exception becomes a ZMResponse with ERROR_CODE, null payload and a message chosen by exception
 * type. Paging state and the API come from the view model.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

internal class RequestSubCourseV2MoreFetch(private val viewModel: CourseCenterViewModel) : suspend () -> ZMResponse<CoreCourseResultV2> {
    override suspend fun invoke(): ZMResponse<CoreCourseResultV2> =
        withContext(Dispatchers.IO) {
            try {
                with(viewModel){
                    // page and pageSize are read from the view model at call time, and type is
                    // fixed at 1.
                    val map = mapOf(
                        "page" to page,
                        "pageSize" to pageSize,
                        "type" to 1
                    )
                    val requestBody = requestBody(map)
                    val zmResponse = courseApi.coreCourseList(requestBody).apply {
                        Log.d("zmResponse", "TypeToken = $code")
                        // A toast shows only for a non-200 code with a non-empty msg that lacks
                        // the given marker text.
                        if (code != 200 && !emptySet<Int>().contains(code)
                            && !TextUtils.isEmpty(msg) && !msg.contains("接口")
                        ) {
                            // Posted through sHandler instead of shown directly from the IO
                            // thread.
                            CoreApp.CONTEXT.sHandler.post(Runnable { toast(CoreApp.CONTEXT, msg) })
                        }
                    }
                    return@withContext zmResponse
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.d("zmResponse", "error = $throwable")
                // Cancellation yields an empty message, and other unmatched exceptions use their
                // own message or a fixed fallback.
                return@withContext ZMResponse<CoreCourseResultV2>(
                    when (throwable) {
                        is HttpException, is ConnectException -> {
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
                        else -> {
                            throwable.message ?: "No Message Error"
                        }
                    },
                    ERROR_CODE,
                    null,
                    null,
                    null
                )
            }
        }
}

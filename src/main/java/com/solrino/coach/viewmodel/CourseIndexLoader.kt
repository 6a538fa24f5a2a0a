/*
 * Fetches the course index on Dispatchers.IO and returns a ZMResponse instead of throwing. The
 * server reply is passed back unchanged. On a non-200 reply its msg is first posted as a toast,
 * unless the code is in ignoredCodes, the message is empty, or it contains a fixed keyword. Any
 * exception becomes a synthetic response with code 110, no data, and a message picked by exception
 * type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CourseHome
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import cn.evvitra.ad.inland.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class CourseIndexLoader(
    private val viewModel: CourseCenterViewModel,
) {

    suspend operator fun invoke(): ZMResponse<List<CourseHome>> =
        withContext(Dispatchers.IO) {
            // Codes for which no toast is shown
            val ignoredCodes = emptySet<Int>()
            // runCatching routes every thrown error, including cancellation, to the getOrElse
            // fallback below.
            runCatching {
                val courseResult = viewModel.courseApi.getCourseIndex()
                Log.d("zmResponse", "TypeToken = ${courseResult.code}")

                if (courseResult.code != 200 &&
                    !ignoredCodes.contains(courseResult.code) &&
                    !TextUtils.isEmpty(courseResult.msg) && !courseResult.msg.contains("接口")
                ) {
                    // The toast is deferred through sHandler rather than shown directly from this
                    // IO-dispatcher block.
                    CoreApp.CONTEXT.sHandler.post(Runnable { toast(CoreApp.CONTEXT, courseResult.msg) })
                }

                courseResult
            }.getOrElse {
                it.printStackTrace()
                Log.d("zmResponse", "error = $it")

                // For example, a SocketTimeoutException yields the timeout message with code 110,
                // while a CancellationException yields an empty message.
                ZMResponse(
                    when (it) {
                        is HttpException -> {
                            "网络连接失败，请稍后尝试"
                        }

                        is SocketTimeoutException -> {
                            "网络连接超时"
                        }

                        is JsonParseException -> {
                            "数据解析异常"
                        }

                        is ConnectException -> {
                            "网络连接失败，请稍后尝试"
                        }

                        is CancellationException -> ""

                        else -> {
                            it.message ?: "No Message Error"
                        }
                    },
                    110,
                    null,
                    null,
                    null,
                )
            }
        }
}

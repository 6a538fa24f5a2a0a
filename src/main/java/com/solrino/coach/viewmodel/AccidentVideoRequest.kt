/*
 * Fetches one page of accident videos from the course API on the IO dispatcher, using the view
 * model's page and pageSize and an optional search value. A non-200 response that has a message
 * may be shown as a toast. Any thrown error becomes a ZMResponse with ERROR_CODE and no data, so
 * callers always get a response back rather than an exception.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.AccidentDetail
import com.gyf.cactus.core.net.course.bean.RecordBody
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class AccidentVideoRequest(
    private val model: CourseCenterViewModel,
    private val search: Int?
) {
    suspend operator fun invoke(): ZMResponse<AccidentDetail> {
        val recordBody = RecordBody()
        recordBody.page = model.page
        recordBody.pageSize = model.pageSize
        recordBody.search = search
        return withContext(Dispatchers.IO) {
            val filterErrorCode = setOf<Int>()
            return@withContext try {
                val response = model.courseApi.getVideo(recordBody)
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // A toast appears only when all of these hold: the code isn't 200, the code isn't
                // in filterErrorCode, the message is non-empty, and the message lacks the fixed
                // substring. For example, code 500 with a plain message is toasted.
                if (response.code != 200 && !filterErrorCode.contains(response.code) && !TextUtils.isEmpty(
                        response.msg
                    ) && !response.msg.contains(
                        "接口"
                    )
                ) {
                    // The toast goes through CoreApp's handler instead of being shown directly
                    // from the IO thread.
                    CoreApp.CONTEXT.sHandler.post {
                        CoreApp.CONTEXT.toast(response.msg)
                    }
                }
                response
            } catch (error: Throwable) {
                error.printStackTrace()
                Log.d("zmResponse", "error = $error")
                // Known failure types map to fixed user-facing texts. Cancellation gets a blank
                // message, and any other error falls back to its own message.
                val errorMessage = when (error) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                }
                ZMResponse<AccidentDetail>(errorMessage, ERROR_CODE, null, null, null)
            }
        }
    }
}

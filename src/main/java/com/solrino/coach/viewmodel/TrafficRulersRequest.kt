/*
 * Loads the traffic rules index and turns any exception thrown during the request into a
 * ZMResponse instead of propagating it. The steps match the course-list loader, but the call runs
 * on the caller's dispatcher because there is no withContext switch.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import cn.evvitra.ad.inland.util.toast
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class TrafficRulersRequest(private val viewModel: CourseCenterViewModel) {

    suspend operator fun invoke(): ZMResponse<List<TrafficRulersBean>> {
        // Response codes for which no message is shown
        val ignoredCodes = emptySet<Int>()
        return try {
            val response = viewModel.courseApi.getTrafficRulersIndex()
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // The toast rule is the same: the code is not 200, msg is non-empty and msg has no 接口
            // substring. The empty ignoredCodes set excludes nothing.
            if (response.code != 200 && !ignoredCodes.contains(response.code) && !TextUtils.isEmpty(
                    response.msg
                ) && response.msg.orEmpty().contains("接口").not()
            ) {
                // The toast is posted to sHandler rather than shown from the calling coroutine.
                CoreApp.CONTEXT.sHandler.post {
                    toast(CoreApp.CONTEXT, response.msg)
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // HttpException and ConnectException share one message. An exception with a null
            // message falls through to No Message Error.
            val msg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> {
                    e.message ?: "No Message Error"
                }
            }
            // A failed fetch comes back as ERROR_CODE with null data, so callers read the code
            // rather than catching.
            ZMResponse(msg, ERROR_CODE, null, null, null)
        }
    }
}

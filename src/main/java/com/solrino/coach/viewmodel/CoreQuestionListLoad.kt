/*
 * Fetches the question list on the IO dispatcher and returns a ZMResponse rather than throwing
 * from the request. A non-200 server reply is returned unchanged, after an optional toast of its
 * message. An exception becomes a locally built response with ERROR_CODE and a message chosen by
 * exception type, so callers such as onCoreQuestionResult can branch on the response alone.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestion
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 描述：加载题库列表
 */
suspend fun CourseCenterViewModel.loadCoreQuestionList(): ZMResponse<CoreCourseQuestion> {
    // 全局错误码统一拦截
    val filterFailCode = emptySet<Int>()
    return withContext(Dispatchers.IO) {
        runCatching {
            val zmResponse = courseApi.coreQuestionList()
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code != 200) {
                // filterFailCode is empty, so every non-200 code reaches the message check. For
                // example, code 500 with msg "服务繁忙" is toasted and still returned.
                if (!filterFailCode.contains(zmResponse.code)) {
                    // 消息中含“接口”时不提示
                    if (!TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg.orEmpty()
                            .contains("接口") == false
                    ) {
                        // The toast is posted through sHandler instead of being shown from the IO
                        // thread.
                        CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, zmResponse.msg) }
                    }
                }
            }
            zmResponse
        }.getOrElse {
            // 请求失败错误信息统一处理
            it.printStackTrace()
            Log.d("zmResponse", "error = $it")
            val message = when (it) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> it.message ?: "No Message Error"
            }
            ZMResponse(message, ERROR_CODE, null, null, null)
        }
    }
}

/*
 * Fetches a page of accident video details. loadVideoMore packs the view model's page and
 * pageSize, plus the given searchId, into a RecordBody. It then switches to Dispatchers.IO for
 * requestVideoMore. requestVideoMore calls getVideo and may toast the server message for non-200
 * codes. It turns any thrown exception into an ERROR_CODE response, so callers receive a
 * ZMResponse rather than an exception.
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
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun CourseCenterViewModel.loadVideoMore(searchId: Int?): ZMResponse<AccidentDetail> {
    // The body is built before the dispatcher switch, so page and pageSize are read on the
    // caller's thread.
    val recordBody = RecordBody()
    recordBody.page = page
    recordBody.pageSize = pageSize
    recordBody.search = searchId
    return withContext(Dispatchers.IO) {
        requestVideoMore(recordBody)
    }
}

private suspend fun CourseCenterViewModel.requestVideoMore(recordBody: RecordBody): ZMResponse<AccidentDetail> {
    val ignoredCodes: Set<Int> = setOf()
    return try {
        val response = courseApi.getVideo(recordBody)
        Log.d("zmResponse", "TypeToken = " + response.code)
        // ignoredCodes is empty, so only code 200 counts as success. Any other code still returns the
        // response, and its msg may be toasted.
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

        // Example: a ConnectException or HttpException becomes message 网络连接失败，请稍后尝试 with
        // ERROR_CODE. A JsonParseException becomes 数据解析异常. Any other exception without a message
        // yields No Message Error.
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

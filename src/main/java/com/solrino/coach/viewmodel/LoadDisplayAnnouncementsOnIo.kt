/*
 * Fetches the display announcements on the IO dispatcher and returns the response. A non-200
 * response with a usable message also shows that message as a toast. Any thrown error becomes an
 * error response, so the caller always gets a ZMResponse and never an exception.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.PeakAnnouncementDTO
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun HomeViewModel.loadDisplayAnnouncementsOnIo(): ZMResponse<List<PeakAnnouncementDTO>> = withContext(Dispatchers.IO) {
    // 使用 withContext确保执行在 IO 线程上
    // Error codes for which no toast is shown
    val ignoredCodes = emptySet<Int>()
    try {
        val response = drivingApi.listDisplayAnnouncement()
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // A toast appears only when the code is not 200, the message is non-empty and the message
        // lacks the given substring. For example, code 500 with a non-empty message posts a toast,
        // but code 200 never does.
        if (response.code != 200 && !ignoredCodes.contains(response.code)
            && !TextUtils.isEmpty(response.msg)
            && !response.msg.contains("\u63a5\u53e3")
        ) {
            // The toast goes through the app's handler instead of being shown directly from this
            // IO-thread block.
            CoreApp.CONTEXT.sHandler.post {
                toast(CoreApp.CONTEXT, response.msg)
            }
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // This maps the exception type to a user-facing message, and cancellation maps to an empty
        // message.
        val msg = when (e) {
            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Every caught throwable, including cancellation, becomes a response with ERROR_CODE and
        // null data.
        ZMResponse<List<PeakAnnouncementDTO>>(msg, ERROR_CODE, null, null, null)
    }
}

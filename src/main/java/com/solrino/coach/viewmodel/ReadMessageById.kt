/*
 * Marks one message as read by sending its id and msgType to drivingApi.readMsg, the same call the
 * read-all request uses, with the same toast and error handling.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal suspend fun MessageViewModel.requestReadMessageById(id: Int?, msgType: Int?): ZMResponse<Boolean> {
    val body = requestBody(mapOf(
        "id" to id,
        "msgType" to msgType
    ))
    // Response codes for which no toast is shown
    val ignoredCodes = emptySet<Int>()
    return try {
        drivingApi.readMsg(body).also { data ->
            Log.d("zmResponse", "TypeToken = ${data.code}")
            // Since ignoredCodes is empty, any non-200 code can lead to a toast.
            if (data.code != 200 && !ignoredCodes.contains(data.code)) {
                val message = data.msg
                // Empty messages and those containing the marker text are skipped.
                if (!TextUtils.isEmpty(message) && !message.orEmpty().contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post(
                        ReadMessageToastRunnable(data)
                    )
                }
            }
        }
    } catch (exception: Throwable) {
        // Any throwable, coroutine cancellation included, becomes an error response here instead
        // of propagating.
        exception.errorResponse()
    }
}

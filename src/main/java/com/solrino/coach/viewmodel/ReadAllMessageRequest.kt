/*
 * Sends a paged read-all request through drivingApi.readMsg using the view model's page and
 * pageSize, returning the server response or, for any throwable, the result of errorResponse.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal suspend fun MessageViewModel.requestReadAllMessage(): ZMResponse<Boolean> {
    val body = requestBody(mutableMapOf<String, Any>().apply {
        put("page", page)
        put("pageSize", pageSize)
    })
    // Response codes for which no toast is shown
    val ignoredCodes = emptySet<Int>()
    return try {
        drivingApi.readMsg(body).also { data ->
            Log.d("zmResponse", "TypeToken = ${data.code}")
            // ignoredCodes is empty, so every non-200 code is a candidate for a toast.
            if (data.code != 200 && !ignoredCodes.contains(data.code)) {
                val message = data.msg
                // Empty messages, and those containing the given marker text, are not shown.
                if (!TextUtils.isEmpty(message) && !message.orEmpty().contains("接口")) {
                    // The toast runs later through sHandler instead of inside this coroutine.
                    CoreApp.CONTEXT.sHandler.post(
                        ReadMessageToastRunnable(data)
                    )
                }
            }
        }
    } catch (exception: Throwable) {
        exception.errorResponse()
    }
}

/*
 * Fetches the group-name item for a type through drivingApi and always returns a ZMResponse
 * instead of throwing. A non-200 reply with a usable message is also posted as a toast runnable.
 * Any throwable is caught, logged and turned into an error response.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * Codes in ignoredCodes are exempt from the toast. The set is empty, so any non-200 code with a
 * message qualifies.
 */
internal suspend fun UserViewModel.getByGroupNameRequest(type: String): ZMResponse<MeItemInfoModel> {
    val ignoredCodes = emptySet<Int>()
    return try {
        drivingApi.getByGroupName(
            type
        ).also {
            Log.d(
                "zmResponse",
                "TypeToken = ${it.code}"
            )
            // Empty messages and messages containing "接口" are skipped too, so such replies reach
            // the caller with no toast.
            if (it.code != 200 && !ignoredCodes.contains(it.code) && !TextUtils.isEmpty(it.msg) && !it.msg.contains(
                    "接口"
                )
            ) {
                // The toast is posted rather than shown here, and the response is returned
                // unchanged either way.
                CoreApp.CONTEXT.sHandler.post(ZmResponseToastRunnable(it))
            }
        }
    } catch (th: Throwable) {
        th.printStackTrace()
        Log.d(
            "zmResponse",
            "error = $th"
        )
        // The message depends on the exception type: a SocketTimeoutException gives the timeout
        // text with ERROR_CODE, and a cancellation gives an empty message.
        ZMResponse(
            when (th) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> th.message ?: "No Message Error"
            }, ERROR_CODE, null, null, null
        )
    }
}

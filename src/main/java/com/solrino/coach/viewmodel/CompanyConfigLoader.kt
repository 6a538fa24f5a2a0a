/*
 * Fetches the company config through drivingApi on an IO thread and returns a response object
 * instead of throwing. A non-200 reply with a message is shown as a toast. Any throwable is mapped
 * to a fixed message and wrapped in a response with ERROR_CODE.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ApproveConfig
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Loads the company config on the IO dispatcher; failures are turned into a response with code 110.
 */
internal suspend fun UserViewModel.loadCompanyConfig(): ZMResponse<ApproveConfig?> {
    return withContext(Dispatchers.IO) {
        val codeSet = emptySet<Int>()
        try {
            drivingApi.getCompanyConfig().also {
                    Log.d("zmResponse", "TypeToken = ${it.code}")
                    // A toast is shown only for a non-200 code that is not in codeSet, with a
                    // non-empty message that does not contain the given substring.
                    if (it.code != 200 && codeSet.contains(it.code).not()&& TextUtils.isEmpty(it.msg).not() && it.msg.contains("接口").not()) {
                        // The toast is posted to the app handler because this block runs on an IO
                        // thread.
                        CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(it.msg) }
                    }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Cancellation gives an empty message, and an unlisted error gives its own message or
            // a fallback text.
            val errorMsg = when (e) {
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
                    e.message ?: "No Message Error"
                }
            }
            // This response carries no data, only the message and ERROR_CODE.
            ZMResponse(
                msg = errorMsg,
                code = ERROR_CODE
            )
        }
    }
}

/*
 * Fetches the company privacy text through userApi on an IO thread and returns a response object
 * in every case. A non-200 reply with a usable message is toasted. A thrown error is mapped by
 * type to a fixed message and returned with ERROR_CODE.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Loads the company privacy text on the IO dispatcher; failures are turned into a response with code 110.
 */
internal suspend fun UserViewModel.loadCompanyPrivacy(): ZMResponse<String?> {
    return withContext(Dispatchers.IO) {
        val codeSet = emptySet<Int>()
        try {
            userApi.getCompanyPrivacy().also {
                    Log.d("zmResponse", "TypeToken = ${it.code}")
                    // Messages are shown only when the code is not 200 and not in codeSet, and the
                    // message is non-empty and lacks the given substring.
                    if (it.code != 200 && codeSet.contains(it.code).not()&& TextUtils.isEmpty(it.msg).not() && it.msg.contains("接口").not()) {
                        // The toast is posted to the app handler because this code is on an IO
                        // thread.
                        CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(it.msg) }
                    }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Network, timeout and parse errors each get a fixed text, cancellation gets an empty
            // one, and anything else uses e.message or a fallback.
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
            // This response has no data, only the mapped message and ERROR_CODE.
            ZMResponse(
                msg = errorMsg,
                code = ERROR_CODE
            )
        }

    }
}

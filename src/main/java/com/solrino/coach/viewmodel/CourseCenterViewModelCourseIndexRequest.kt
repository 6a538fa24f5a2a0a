/*
 * Fetches the course index on the IO dispatcher and always returns a ZMResponse. That is either
 * the server reply as received, with its message shown as a toast on a non-200 code, or an
 * ERROR_CODE response built when anything is thrown.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

internal suspend fun CourseCenterViewModel.courseIndexRequest(): ZMResponse<List<AccidentHome>> =
    withContext(Dispatchers.IO) {
        // Codes placed here would suppress the toast, but the set is empty, so every non-200 code
        // is eligible.
        val ignoredCodes = emptySet<Int>()
        try {
            val zmResponse =courseApi.getAccidentIndex()
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code != 200) {
                // The toast is skipped when msg is empty or contains 接口.
                if (!ignoredCodes.contains(zmResponse.code)
                    && !TextUtils.isEmpty(zmResponse.msg)
                    && !zmResponse.msg.contains("接口")
                ) {
                    // The toast is posted through sHandler instead of being shown from this IO
                    // worker thread.
                    CoreApp.CONTEXT.sHandler.post {
                        CoreApp.CONTEXT.toast(zmResponse.msg)
                    }
                }
            }
            zmResponse
        } catch (error: Throwable) {
            error.printStackTrace()
            Log.d("zmResponse", "error = $error")
            // Cancellation maps to an empty message, and a throwable without a message falls back
            // to No Message Error; the last three arguments are null.
            ZMResponse(
                when (error) {
                    is HttpException,
                    is ConnectException, -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                },
                ERROR_CODE,
                null,
                null,
                null
            )
        }
    }

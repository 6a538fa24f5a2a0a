/*
 * Sends the given type to the un-learn endpoint on the IO dispatcher and always yields a
 * ZMResponse. That is either the server reply, with its message shown as a toast on a non-200
 * code, or an ERROR_CODE response built from any thrown error.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

internal suspend fun CourseCenterViewModel.unLearnRequest(type: Int): ZMResponse<CoreCourseVideoBean> =
    withContext(Dispatchers.IO) {
        val ignoredCodes = emptySet<Int>()
        try {
            // The type travels as a single-key map, and any failure while building the body is
            // caught below like a network error.
            val requestBody = requestBody(mapOf("type" to type))
            val zmResponse =courseApi.getCoreCourseUnLearn(requestBody)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code != 200) {
                // This is the same filter as courseIndexRequest: with ignoredCodes empty, a toast
                // appears only when msg is non-empty and lacks 接口.
                if (!ignoredCodes.contains(zmResponse.code)
                    && !TextUtils.isEmpty(zmResponse.msg)
                    && !zmResponse.msg.contains("接口")
                ) {
                    CoreApp.CONTEXT.sHandler.post {
                        CoreApp.CONTEXT.toast(zmResponse.msg)
                    }
                }
            }
            zmResponse
        } catch (error: Throwable) {
            error.printStackTrace()
            Log.d("zmResponse", "error = $error")
            // For example, a SocketTimeoutException becomes a response with message 网络连接超时, code
            // ERROR_CODE and null data.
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

/*
 * Fetches the latest privacy info from drivingApi and always returns a ZMResponse instead of
 * throwing. A failed reply may raise a toast, and a thrown error becomes a synthetic response with
 * ERROR_CODE and null data.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

internal suspend fun fetchPrivacyVersion(viewModel: UserViewModel): ZMResponse<PrivacyBean> {
    // 定义不显示错误 Toast 的状态码集合
    val setCodes = emptySet<Int>()

    try {
        // 调用 drivingApi 的 getLatestPrivacy 接口获取数据
        val zmResponse = viewModel.drivingApi.getLatestPrivacy()
        Log.d("zmResponse", "TypeToken = " + zmResponse.code)

        // A toast appears only for a non-200 code outside setCodes whose msg is non-empty and does
        // not contain "接口"; code 200 never toasts.
        if (zmResponse.code != 200 && !setCodes.contains(zmResponse.code)) {
            if (!TextUtils.isEmpty(zmResponse.msg) &&
                !zmResponse.msg.orEmpty().contains("接口")
            ) {
                // The toast goes through the handler because this runs on Dispatchers.IO when
                // called from loadPrivacyVersion.
                CoreApp.CONTEXT.sHandler.post {
                    CoreApp.CONTEXT.toast(zmResponse.msg)
                }
            }
        }
        return zmResponse

    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")

        // Cancellation maps to an empty message, and unknown errors keep their own message.
        val message = when (throwable) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }
        return ZMResponse(message, ERROR_CODE, null, null, null)
    }
}

/*
 * Requests the product list from userApi and always returns a ZMResponse, never throwing. The
 * server reply passes through unchanged, with its msg toasted on failure, while exceptions become
 * a locally built error response.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.ProductBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

internal suspend fun fetchProducts(viewModel: UserViewModel): ZMResponse<ProductBean> {
    val setCodes = emptySet<Int>()
    try {
        val zmResponse = viewModel.userApi.getProducts()
        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
        // Same toast rule as the privacy fetch: the code is not 200, it is outside setCodes, and
        // the msg is non-empty and does not contain "接口".
        if (zmResponse.code != 200 && !setCodes.contains(zmResponse.code)) {
            if (!TextUtils.isEmpty(zmResponse.msg) &&
                !zmResponse.msg.orEmpty().contains("接口")
            ) {
                // Posted to the app handler because loadProducts runs this on Dispatchers.IO.
                CoreApp.CONTEXT.sHandler.post {
                    CoreApp.CONTEXT.toast(zmResponse.msg)
                }
            }
        }
        return zmResponse
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        val message = when (throwable) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }

        // Thrown errors yield code 110 with null data, so callers get one response shape for both
        // kinds of failure.
        return ZMResponse(message, 110, null, null, null)
    }
}

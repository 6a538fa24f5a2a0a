/*
 * Fetches one page of the certificate list using the view model's current page and pageSize, and
 * returns a ZMResponse in every case instead of throwing. A non-200 business code with a non-empty
 * message that lacks "接口" triggers a toast. Any thrown error becomes a response with code 110 and
 * a readable message. It runs on the caller's coroutine context, so the network call happens on
 * whichever dispatcher invokes it.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 更多资质证书请求类
 * 负责处理获取更多资质证书列表的API调用
 * 包含请求构建、发送、错误处理功能
 */
class LicenseMoreRequest(private val model: CourseCenterViewModel) {
    /**
     * 执行更多资质列表请求
     * @return 包含资质证书列表数据的ZMResponse
     */
    suspend operator fun invoke(): ZMResponse<CoreCourseLicenseBean> {
        // Empty, so no non-200 code is currently exempt from the toast check below.
        val errorCodes = emptySet<Int>()
        return try {
            // 构建请求参数
            val requestBody = model.requestBody(mapOf("page" to model.page,"pageSize" to model.pageSize))
            // 执行网络请求
            val response = model.courseApi.certificateList(requestBody)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // 业务错误时提示返回的消息
            if(response.code != 200 && !errorCodes.contains(response.code) && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")){
                // Posted through the app handler so the toast runs on that handler's thread rather
                // than the calling one.
                CoreApp.CONTEXT.sHandler.post {
                    CoreApp.CONTEXT.toast(response.msg)
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            // 处理请求异常
            Log.d("zmResponse", "error = $e")
            // Known failure types map to fixed messages, cancellation maps to an empty message,
            // and any other error falls back to its own message or "No Message Error".
            val errorMessage = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // 返回错误响应
            ZMResponse<CoreCourseLicenseBean>(errorMessage, 110, null, null, null)
        }
    }
}

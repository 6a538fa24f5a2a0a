/*
 * Sends the isAutomatic setting and reduces the reply to one boolean. The result is true only when
 * the response succeeded and its data is true. Unlike requestDrivingMode, it runs on the caller's
 * dispatcher. Non-200 replies with a message show a toast. Thrown errors become an ERROR_CODE
 * response with null data, so they return false.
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
import retrofit2.HttpException

/**
 * 提交行驶记录模式设置
 */
suspend fun UserViewModel.requestRecordingMode(
    type: Int
): Boolean {
    val errorArray = setOf<Int>()
    val drivingBean = try {
        // Building the body inside try means its failures also become an error response.
        val body = requestBody(mapOf(Pair("isAutomatic", type)))
        drivingApi.editRecordWay(body).let {
            Log.d("zmResponse", "TypeToken = ${it.code}")
            if (it.code != 200 && !errorArray.contains(it.code) && !TextUtils.isEmpty(
                    it.msg
                ) && !it.msg.contains("接口")
            ) {
                CoreApp.CONTEXT.sHandler.post {
                    toast(CoreApp.CONTEXT, it.msg)
                }
            }
            it
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        val errorMessage = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse(errorMessage, ERROR_CODE, null, null, null)
    }
    val data = drivingBean.data
    // Null data counts as false, e.g. success with data null returns false.
    return drivingBean.success && (data == true)
}

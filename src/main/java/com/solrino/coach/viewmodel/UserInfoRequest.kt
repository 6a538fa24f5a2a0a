/*
 * Fetches user info from userApi on the caller's dispatcher, unlike fetchTiredTime, which switches
 * to IO. Non-200 messages are toasted via sHandler, and thrown exceptions become an error
 * ZMResponse with ERROR_CODE.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

suspend fun UserViewModel.fetchUserInfo(): ZMResponse<UserInfoData> = try {
    val response = userApi.getUserInfo()
    Log.d("zmResponse", "TypeToken = ${response.code}")
    // The set is empty, so no response code is exempt from the toast.
    val isIgnoredCode = emptySet<Int>().contains(response.code)
    if (
        response.code != 200 && !isIgnoredCode
        && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")
    ) {
        CoreApp.CONTEXT.sHandler.post {
            CoreApp.CONTEXT.toast(response.msg)
        }
    }
    response
} catch (e: Throwable) {
    e.printStackTrace()
    Log.d("zmResponse", "error = $e")
    // Network failures, timeouts and parse errors get fixed Chinese messages; other errors fall
    // back to their own message.
    val msg = when (e) {
        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
        is SocketTimeoutException -> "网络连接超时"
        is JsonParseException -> "数据解析异常"
        is CancellationException -> ""
        else -> e.message ?: "No Message Error"
    }
    ZMResponse<UserInfoData>(msg, ERROR_CODE, null, null, null)
}

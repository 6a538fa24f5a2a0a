/*
 * Sends an avatar URL, a fixed app version number and a device brand-model string to the user
 * update endpoint on the IO dispatcher, returning the server's ZMResponse. Error handling matches
 * the app-status upload: non-200 replies with a usable message are toasted through CoreApp's
 * sHandler, and any throwable raised inside the try becomes an ERROR_CODE response whose message
 * is picked by exception type.
 */
package com.solrino.coach.viewmodel

import android.os.Build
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

suspend fun updateAvatarOnIo(viewModel: UserViewModel, haderUrl: String): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        // The body is built by the view model's requestBody before the try block, so a failure
        // while building it is not caught here; despite its key, systemVersion holds brand and
        // model joined by a hyphen.
        val params = viewModel.requestBody(
            mapOf(
                "avatar" to haderUrl,
                "appVersion" to 1058,
                "systemVersion" to Build.BRAND + "-" + Build.MODEL
            )
        )
        // Empty, so only code 200 skips the toast branch.
        val hashSet = HashSet<Int>()
        try {
            val zmResponse = viewModel.userApi.updateUser(params)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            when (zmResponse.code) {
                200 -> {}
                in hashSet -> {}
                else -> {
                    if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
                        CoreApp.CONTEXT.sHandler.post(
                            Runnable {
                                CoreApp.CONTEXT.toast(
                                    zmResponse.msg
                                )
                            }
                        )
                    }
                }
            }
            zmResponse
        } catch (th: Throwable) {
            th.printStackTrace()
            Log.d("zmResponse", "error = $th")
            // A cancelled call yields an empty message but still comes back as an ERROR_CODE
            // response.
            ZMResponse(
                when (th) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> th.message ?: "No Message Error"
                },
                ERROR_CODE,
                null,
                null,
                null
            )
        }
    }
}

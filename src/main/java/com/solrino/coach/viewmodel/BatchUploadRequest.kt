/*
 * Uploads the parts to drivingApi with the directory name and returns the server response as is,
 * toasting its message on a non-200 code; any thrown error becomes an ERROR_CODE response instead.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import okhttp3.MultipartBody

import retrofit2.HttpException

suspend fun BaseViewModel.batchUploadRequest(
    uploadManyPhoto: ArrayList<MultipartBody.Part>,
    dir: String
): ZMResponse<List<String>> {
    // codes whose message is never shown as a toast
    val errorCodeList = emptySet<Int>()
    return try {
        val response = drivingApi.batchUploadWithFileNameForWeb(uploadManyPhoto, dir)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        if (response.code != 200 &&
            !errorCodeList.contains(response.code) &&
            !TextUtils.isEmpty(response.msg)
        ) {
            // A null msg ends the chain at null, not true, so no toast is shown; messages
            // containing the quoted literal are skipped too.
            if (response.msg?.contains("接口")?.not() == true) {
                // Posted through sHandler because, when called from batchUploadOnIo, this code
                // runs on an IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    CoreApp.CONTEXT.toast(response.msg)
                }
            }
        }
        response
    } catch (ex: Throwable) {
        ex.printStackTrace()
        Log.d("zmResponse", "error = $ex")
        // Cancellation is caught here too: it yields an empty message and an error response
        // instead of propagating.
        val msg = when (ex) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> ex.message ?: "No Message Error"
        }
        ZMResponse(msg, ERROR_CODE, null, null, null)
    }
}

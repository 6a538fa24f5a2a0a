/*
 * Deletes a working-hours record through drivingApi on the IO dispatcher and returns a ZMResponse
 * for both server replies and thrown errors. A server reply is returned unchanged, and a failure
 * message from the server is also posted as a toast. A thrown error is turned into a readable
 * message inside an ERROR_CODE response.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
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
 * 删除用户工时
 * */
suspend fun UserViewModel.delWorkingHoursIo(id: Int?): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        // codes whose error message is not shown as a toast
        val ignoreCodes = emptySet<Int>()
        try {
            val response = drivingApi.delWorkingHours(id)
            Log.d("zmResponse", "TypeToken = " + response.code)
            // A toast is shown only when the code is not 200, is not in ignoreCodes, and the
            // message is non-empty and lacks "接口". For example, code 500 with the message "fail"
            // shows a toast.
            if (response.code != 200 && !ignoreCodes.contains(response.code)
                && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")
            ) {
                // The toast is posted to CoreApp's handler instead of being shown on the IO
                // thread.
                CoreApp.CONTEXT.sHandler.post(DelWorkingHoursToast(response))
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // A cancellation gives an empty message, and an unknown error falls back to its own
            // message or a fixed text.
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

                is CancellationException->{
                    ""
                }

                else -> {
                    e.message ?: "No Message Error"
                }
            }
            // Only the message and ERROR_CODE are set, so a caller reading data gets null.
            ZMResponse(errorMsg, ERROR_CODE, null, null, null)
        }
    }


}

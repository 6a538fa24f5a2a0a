/*
 * Calls the bind-company endpoint with the invite code on the IO dispatcher and hands back a
 * ZMResponse. A non-200 reply with a message becomes a toast. A thrown error is logged and turned
 * into a response carrying ERROR_CODE instead of being propagated.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import cn.evvitra.ad.inland.util.toast
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class BindCompanyOnIo(
    private val model: UserViewModel,
    private val inviteCode: String,
) {
    suspend fun run(): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
        try {
            val zmResponse = model.userApi.bindCompany(
                inviteCode
            )
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // No response code is exempt from showing its message as a toast
            if (zmResponse.code != 200 && !emptySet<Int>().contains(zmResponse.code) && !TextUtils.isEmpty(
                    zmResponse.msg
                ) && !zmResponse.msg.contains("接口")
            ) {
                // The toast is posted through the shared handler rather than shown from this IO
                // thread. It fires only for a non-200 code with a non-empty message that lacks the
                // text checked above.
                CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, zmResponse.msg) }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Network, timeout and parse errors get fixed messages, cancellation gets an empty
            // one, and any other error uses its own message.
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse<Boolean>(message, ERROR_CODE, null, null, null)
        }
    }
}

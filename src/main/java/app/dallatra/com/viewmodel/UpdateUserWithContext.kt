/*
 * Sends an UpdateUserBody through defensiveUserApi.updateUser on the IO dispatcher and returns the
 * response. A non-200 code adds a main-thread toast of the server message. Any throwable from the
 * call is caught, logged and mapped to a ZMResponse with code 110, whose message depends on the
 * exception type.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.UpdateUserBody
import com.velviren.core.CoreApp
import com.velviren.core.ext.mainHandler
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.updateUserWithContext(body: UpdateUserBody): ZMResponse<Boolean> =
    withContext(Dispatchers.IO) {
        try {
            val response = defensiveUserApi.updateUser(body)
            // The response is still returned for non-200 codes; only the toast is added.
            if (response.code != 200) {
                val errMsg = response.msg
                mainHandler().post {
                    if (!TextUtils.isEmpty(errMsg)) {
                        showToast(CoreApp.appContext(), errMsg)
                    }
                }
            }
            Log.d("zmResponse", "TypeToken = " + response.code)
            response
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable, "error = ", throwable, "zmResponse")
            // For example, a SocketTimeoutException yields the timeout text, and an unmatched
            // exception without a message yields "No Message Error".
            val errorMsg = when (throwable) {
                is retrofit2.HttpException, is java.net.ConnectException ->
                    "网络连接失败，请稍后尝试"

                is java.net.SocketTimeoutException -> "网络连接超时"
                is com.google.gson.JsonParseException -> "数据解析异常"
                is java.util.concurrent.CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }

            ZMResponse(errorMsg, 110, null, null, null)
        }
    }

/*
 * Asks the service for the user's finish status on the IO dispatcher and returns a response, also
 * when the request throws. A reply whose code is not 200 has its message shown as a toast through
 * the main handler and is still returned as is. A thrown error is logged and mapped to a readable
 * message inside a failure response without data.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.dra.DRAStatusBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.mainHandler
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun DraViewModel.getUserIsFinish(): ZMResponse<DRAStatusBean> {
        return withContext(Dispatchers.IO) {
            try {
                val zmResponse = service.getUserFinishStatus()
                // Only the code is checked here; a non-200 reply still goes back to the caller
                // after the toast.
                if (zmResponse.code != 200) {
                    val msg = zmResponse.msg
                    mainHandler().post {
                        if (!TextUtils.isEmpty(msg)) showToast(CoreApp.appContext(), msg)
                    }
                }
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                zmResponse
            } catch (error: Throwable) {
                ErrorLogger.log(error, "error = ", error, "zmResponse")
                // A cancelled coroutine gives an empty message, and unknown errors use their own
                // message or a fallback.
                val errorMsg = when (error) {
                    is HttpException -> "网络连接失败，请稍后尝试"
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                }
                // The failure response carries the message and code 110, with every other field
                // null.
                ZMResponse<DRAStatusBean>(errorMsg, 110, null, null, null)
            }
        }
    }

/*
 * Requests a verification code for a username and login type. It builds a form with client APP,
 * sends it through defensiveUserApi.sendCode, and posts a toast when the reply code is not 200.
 * Any thrown exception is logged and becomes a ZMResponse with code 110, so callers always get a
 * response.
 */
package app.dallatra.com.viewmodel

import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.ext.mainHandler
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class SendCodeCall(
    private val model: UserViewModel,
    private val loginType: Int,
    private val username: String
) {
    suspend operator fun invoke(): ZMResponse<Any> {
        // The map mixes String and Int values, so loginType goes to buildRequestBody as a number.
        val body = mapOf(
            "client" to "APP",
            "loginType" to loginType,
            "username" to username
        )
        val requestBody = model.buildRequestBody(body)
        return try {
            val zmResponse = model.defensiveUserApi.sendCode(requestBody)
            // The toast is posted to the main handler because the caller's thread is not known
            // here.
            if (zmResponse.code != 200) {
                mainHandler().post(SendCodeToastTask(zmResponse.msg))
            }
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            zmResponse
        } catch (e: Throwable) {
            ErrorLogger.log(e, "error = ", e, "zmResponse")
            // Failures are turned into a local error response with code 110
            val errText = when (e) {
                is HttpException, is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }

                is SocketTimeoutException -> {
                    "网络连接超时"
                }

                is JsonParseException -> {
                    "数据解析异常"
                }

                is CancellationException -> ""

                else -> {
                    // Other exceptions use their own message, or "No Message Error" when that is
                    // null.
                    e.message ?: "No Message Error"
                }
            }
            // Code 110 marks a failure made on the client, so it can be told apart from server
            // codes such as 200.
            ZMResponse<Any>(errText, 110, null, null, null)
        }
    }
}

/*
 * Builds the login request body from the stored credentials, calls the login API and hands back a
 * ZMResponse in every case where the call itself fails or the server rejects the request. A code
 * other than 200 posts the server message as a toast on the main handler, but the response is
 * still returned unchanged. Exceptions from the API call are logged and turned into a response
 * with code 110 and a message chosen by exception type.
 */
package app.dallatra.com.viewmodel

import android.util.Log
import app.dallatra.com.bean.user.LoginModel
import com.google.gson.JsonParseException
import com.velviren.core.ext.getMainHandler
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import okhttp3.RequestBody
import retrofit2.HttpException

internal class LoginRequest(
    private val model: UserViewModel,
    private val loginType: Int,
    private val username: String,
    private val password: String,
    private val idCode: String,
) {

    suspend operator fun invoke(): ZMResponse<LoginModel> {

        // Built outside the try block, so a failure here reaches the caller instead of becoming a
        // 110 response.
        val body: RequestBody =
            model.createRequestBody(
                mapOf(
                    "client" to "APP",
                    "loginType" to loginType,
                    "username" to username,
                    "password" to password,
                    "idCode" to idCode
                )
            )

        return try {

            val zmResponse: ZMResponse<LoginModel> = model.defensiveUserApi.login(body)

            // Posted to the main handler because this runs on the IO dispatcher through
            // LoginSuspend.
            if (zmResponse.code != 200) {
                getMainHandler().post(ShowToastRunnable(zmResponse.msg))
            }

            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            zmResponse

        } catch (e: Throwable) {
            ErrorLogger.log(e, "error = ", e, "zmResponse")
            // HTTP and connection errors share one message, and cancellation yields an empty one.
            val message = when (e) {
                is HttpException,
                is ConnectException,
                -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // 110 is the local code for a request that failed before a response arrived
            ZMResponse<LoginModel>(message, 110, null, null, null)
        }

    }

}

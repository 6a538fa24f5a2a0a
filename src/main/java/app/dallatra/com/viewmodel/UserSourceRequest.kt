/*
 * Fetches a list of LoginUserInfo for a login name by sending a UserSourceBody with client type
 * APP to getUserSource. A code other than 200 posts the server message as a toast on the main
 * handler, and the response is still returned. Exceptions from the call are logged and mapped to a
 * response with code 110.
 */
package app.dallatra.com.viewmodel

import android.util.Log
import app.dallatra.com.bean.user.LoginUserInfo
import app.dallatra.com.bean.user.UserSourceBody
import com.google.gson.JsonParseException
import com.velviren.core.ext.getMainHandler
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class UserSourceRequest(private val username: String, private val model: UserViewModel) {

    suspend operator fun invoke(): ZMResponse<List<LoginUserInfo>> {

        // The fields are set after construction, so the body class needs a no-argument constructor
        // with mutable fields.
        val userSourceBody = UserSourceBody().apply {
            loginName = username
            clientType = "APP"
        }

        return try {

            val zmResponse: ZMResponse<List<LoginUserInfo>> =
                    model.userSourceApi.getUserSource(userSourceBody)

            // Posted because this runs off the main thread, on the IO dispatcher via
            // UserSourceSuspend.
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
            ZMResponse<List<LoginUserInfo>>(message, 110, null, null, null)
        }

    }

}

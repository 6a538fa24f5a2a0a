/*
 * Sets up the callbacks of one phone-number registration request. On the IO dispatcher it builds a
 * form from the account, SMS code and optional invite code, and sends it through
 * defensiveUserApi.registerByPhone. A server reply whose code is not 200 has its message shown as
 * a toast. Any exception becomes a local ZMResponse with code 110. As with email registration,
 * success saves the account and each result updates model.logoutResult.
 */
package app.dallatra.com.viewmodel

import android.util.Log
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.google.gson.JsonParseException
import com.velviren.core.ext.mainHandler
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.UserPrefs
import retrofit2.HttpException

internal class RegisterPhoneLauncher(
    private val account: String,
    private val smsCode: String,
    private val inviteCode: String,
    private val model: UserViewModel
) : Function1<RequestCallbacks<ZMResponse<Any>>, Unit> {
    override fun invoke(rxLaunch: RequestCallbacks<ZMResponse<Any>>) {
        rxLaunch.onRequest = suspend {
            withContext(Dispatchers.IO) {
                // LinkedHashMap keeps the fields in insertion order when buildRequestBody
                // serialises them.
                val body = LinkedHashMap<String, String>().apply {
                    put("account", account)
                    put("code", smsCode)
                    put("client", "APP")
                    // The inviteCode key is left out of the request when the code is empty.
                    if (!inviteCode.isNullOrEmpty()) put("inviteCode", inviteCode)
                }
                val requestBody = model.buildRequestBody(body)
                try {
                    val zmResponse = model.defensiveUserApi.registerByPhone(requestBody)
                    // This block runs on an IO thread, so the toast for a non-200 reply is posted
                    // to the main handler. The response is still returned unchanged.
                    if (zmResponse.code != 200) {
                        mainHandler().post(RegisterPhoneToastTask(zmResponse.msg))
                    }
                    Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                    zmResponse
                } catch (e: Throwable) {
                    // The exception is logged before it is mapped to a message.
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
                            e.message ?: "No Message Error"
                        }
                    }
                    // The block returns this response instead of throwing. Its text is a
                    // connection-failure message for HttpException or ConnectException, a timeout
                    // message, a parse-error message, an empty string on cancellation, or else the
                    // exception's own message.
                    ZMResponse<Any>(errText, 110, null, null, null)
                }
            }
        }
        // Only a response whose success is true stores the account. A null response publishes
        // false.
        rxLaunch.onSuccess = lambda@{ t: ZMResponse<Any>? ->
            if (t?.success == true) {
                UserPrefs.instance.saveAccount(account)
            }
            model.logoutResult.value = t?.success ?: false
        }
        rxLaunch.onError = lambda@{ _: Throwable ->
            model.logoutResult.value = false
        }
    }
}

/*
 * Supplies the request, success and error handlers for a config update call. onRequest runs on the
 * IO dispatcher, merges the given configs into a parameter map with user and device fields, calls
 * updateConfig, and turns any thrown error into an error response. onSuccess and onError report
 * the outcome through updateConfigStatus in the view model's scope. On success, each sent config
 * is also synced locally and user info is fetched again.
 */
package com.solrino.coach.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class UpdateConfigCallbacks(private val configs: Map<String, Int>, private val model: UserViewModel)
    : (RequestCallbacks<ZMResponse<Boolean>>)->Unit{
    override fun invoke(rxLaunch: RequestCallbacks<ZMResponse<Boolean>>) {
        rxLaunch.onRequest = {
            withContext(Dispatchers.IO) {
                val parmas = HashMap<String, Any>()
                parmas["userId"] = TripContext.INSTANCE.userId
                parmas["appVersion"] = 1058
                // Brand and model are joined by a hyphen, so brand "Acme" with model "X1" gives
                // "Acme-X1".
                parmas["systemVersion"] = Build.BRAND + "-" + Build.MODEL

                // Configs are added last, so a config key named userId, appVersion or
                // systemVersion overwrites that field.
                parmas.putAll(configs)

                // The call's result or the error response built in the catch sets this before the
                // return, so the block returns a value on both paths.
                var zmResponse: ZMResponse<Boolean>? = null
                try {
                    val response = model.userApi.updateConfig(model.requestBody(parmas))
                    zmResponse = response

                    Log.d("zmResponse", "TypeToken = ${zmResponse.code}")

                    val reLogin: MutableSet<Int> = HashSet()

                    // Show the server message unless the request succeeded or the message is an interface notice
                    if (zmResponse.code != 200 && !reLogin.contains(zmResponse.code) && !TextUtils.isEmpty(
                            zmResponse.msg
                        ) && !zmResponse.msg.contains("接口")
                    ) {
                        // The toast is posted through the app context's handler instead of being
                        // shown directly from this IO-dispatcher block.
                        CoreApp.CONTEXT.sHandler.post {
                            toast(
                                CoreApp.CONTEXT,
                                response.msg
                            )
                        }
                    }

                } catch (th: Throwable) {
                    th.printStackTrace()
                    Log.d("zmResponse", "error = $th")
                    // Known network and parsing failures get fixed messages, cancellation gets an
                    // empty message, and any other error falls back to its own message or a
                    // default.
                    var msg = when (th) {
                        is HttpException -> "网络连接失败，请稍后尝试"//网络连接失败，请稍后尝试
                        is ConnectException -> "网络连接失败，请稍后尝试"//网络连接失败，请稍后尝试
                        is SocketTimeoutException -> "网络连接超时"//网络连接超时
                        is JsonParseException -> "数据解析异常"//数据解析异常
                        is CancellationException -> ""
                        else -> th.message ?: "No Message Error"
                    }
                    // Errors are returned as a response carrying ERROR_CODE rather than rethrown,
                    // so the caller still receives a response object.
                    zmResponse = ZMResponse(msg, ERROR_CODE, null, null, null)
                }

                return@withContext zmResponse
            }
        }

        rxLaunch.onSuccess = { response ->
            model.viewModelScope.launch {
                // An unsuccessful response emits false without syncing local config or reloading
                // user info.
                if(!response.success){
                    model.updateConfigStatus.emit(false)
                }else{
                    // Each sent key and value is passed to syncLocalConfigAfterUpdate before the
                    // status is emitted.
                    configs.forEach {
                        model.syncLocalConfigAfterUpdate(it.key, it.value)
                    }
                    // A successful response whose data is null still reports false.
                    model.updateConfigStatus.emit(response.data ?: false)
                    model.getUserInfo()
                }
            }
        }

        // The throwable is not inspected; any error only emits false.
        rxLaunch.onError = { th ->
            model.viewModelScope.launch {
                model.updateConfigStatus.emit(false)
            }
        }
    }
}

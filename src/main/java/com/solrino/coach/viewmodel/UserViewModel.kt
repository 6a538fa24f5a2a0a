package com.solrino.coach.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class UserViewModel : BaseViewModel() {
    // 更新事件
    val appUpdateModel = SingleEventChannel<UpdateBean?>()

    fun checkUpdate(brand: String) {
        rxLaunch<ZMResponse<UpdateBean?>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val map = mapOf(
                        "appversion" to "1.0.5.8", "factory" to "$brand", "terminal" to "android"
                    )

                    // Empty, so no response code is exempted from the toast below.
                    val errShowSet: Set<Int> = setOf()

                    try {
                        drivingApi.getNewVersionList(requestBody(map)).let {
                            Log.d("zmResponse", "TypeToken = ${it.code}")
                            if (it.code != 200) {
                                if (!errShowSet.contains(it.code) && !TextUtils.isEmpty(it.msg)) {
                                    // Messages that contain "接口" are never shown to the user.
                                    if (!it.msg.contains("接口")) {
                                        // The request runs on Dispatchers.IO, so the toast is
                                        // posted through sHandler rather than shown from this
                                        // thread.
                                        CoreApp.CONTEXT.sHandler.post {
                                            toast(CoreApp.CONTEXT, it.msg)
                                        }
                                    }
                                }
                            }
                            // Non-200 responses are returned too, so onSuccess must check success
                            // rather than assume it.
                            it
                        }
                    } catch (e: Throwable) {
                        // Any throwable, coroutine cancellation included, becomes a local response
                        // with code 110. The caller gets a value instead of an exception, and
                        // cancellation carries an empty message.
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // 本地错误码 110，按异常类型给出提示
                        ZMResponse<UpdateBean?>(
                            when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            },
                            110, null, null, null
                        )
                    }
                }
            }
            onSuccess = { appUpdateBean ->
                viewModelScope.launch {
                    // The preference is written before the bus event in every branch, so a
                    // listener reacting to APP_UPDATE_STATUS reads the new value.
                    if (appUpdateBean.success) {
                        DrivingPrefs.hasNewAppVersion = hasNewAppVersion(appUpdateBean.data)
                        RxNPBusUtils.send("APP_UPDATE_STATUS")
                        appUpdateModel.emit(appUpdateBean.data)
                    } else {
                        // A failed response clears the flag and emits null, the same as onError,
                        // so observers see no update.
                        DrivingPrefs.hasNewAppVersion = false
                        RxNPBusUtils.send("APP_UPDATE_STATUS")
                        appUpdateModel.emit(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    DrivingPrefs.hasNewAppVersion = false
                    RxNPBusUtils.send("APP_UPDATE_STATUS")
                    appUpdateModel.emit(null)
                }
            }
        }
    }

    /**
     * Only onRequest is set here, so no success or error handling follows the request beyond the
     * toast.
     */
    fun collectionUserInfo() {
        rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // appVersion is sent as a number here, while checkUpdate sends its version as
                    // a dotted string.
                    val requestBody = requestBody(
                        mapOf(
                            "appVersion" to 1058,
                            "systemVersion" to "${Build.BRAND}-${Build.MODEL}"
                        )
                    )

                    val errShowSet: Set<Int> = setOf()
                    try {
                        userApi.updateUser(requestBody).let {
                            Log.d("zmResponse", "TypeToken = ${it.code}")
                            if (it.code != 200) {
                                if (!errShowSet.contains(it.code) && !TextUtils.isEmpty(it.msg)) {
                                    if (!it.msg.contains("接口")) {
                                        CoreApp.CONTEXT.sHandler.post {
                                            toast(CoreApp.CONTEXT, it.msg)
                                        }
                                    }
                                }
                            }
                            it
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // 本地错误码 110，按异常类型给出提示
                        ZMResponse<Boolean>(
                            when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            },
                            110, null, null, null
                        )
                    }
                }
            }
        }
    }
}

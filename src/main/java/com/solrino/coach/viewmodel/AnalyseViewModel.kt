/*
 * Fetches a driver's analysis list on the IO dispatcher and publishes the outcome through the
 * analyseModel single-event channel. requestAnalyse gives rxLaunch a request block plus success
 * and error callbacks. The request block turns any thrown error into a ZMResponse with ERROR_CODE
 * instead of letting it escape. Observers receive the data list when the response reports success
 * and null on the other handled paths, so null means no data rather than an empty list.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import cn.evvitra.ad.inland.util.toast
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AnalyseViewModel : BaseViewModel() {
    val analyseModel = SingleEventChannel<List<AnalyseNewBean>?>()

    fun requestAnalyse(userId: Int?) {
        rxLaunch<ZMResponse<List<AnalyseNewBean>>>(viewModelScope) {
            onRequest = {
                withContext(Dispatchers.IO) {
                    //这里是网络请求
                    val ignoredCodes = setOf<Int>()
                    try {
                        // userId is passed through unchanged, including when it is null.
                        val driverAnalysis = drivingApi.getDriverAnalysis(userId)
                        Log.d("zmResponse", "TypeToken = " + driverAnalysis.code)
                        // ignoredCodes is empty, so any non-200 code with a non-empty message toasts
                        // unless the message contains "接口".
                        if (driverAnalysis.code != 200 && !ignoredCodes.contains(driverAnalysis.code) && !TextUtils.isEmpty(driverAnalysis.msg)) {
                            if (!driverAnalysis.msg.contains("接口")) {
                                // The toast is posted through CoreApp's handler rather than shown
                                // directly, because this block runs on Dispatchers.IO.
                                CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, driverAnalysis.msg) }
                            }
                        }
                        // The response is returned even for non-200 codes, so onSuccess decides
                        // whether it counts as success.
                        driverAnalysis
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = " + e)
                        //在这里区分错误
                        val message = when (e) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }

                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }

                            is JsonParseException -> {
                                "数据解析异常"
                            }

                            is CancellationException -> {
                                ""
                            }

                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        // A SocketTimeoutException, for example, yields the timeout message with
                        // ERROR_CODE and the last three arguments null; a cancellation yields an
                        // empty message.
                        ZMResponse(message, ERROR_CODE, null, null, null)
                    }

                }
            }

            // The outcome depends on it.success, not on the 200 check above, and it.data may
            // itself be null.
            onSuccess = {
                viewModelScope.launch {
                    //请求成功这返回的是一个data模型
                    if (it.success) {
                        analyseModel.emit(it.data)
                    } else {
                        //请求失败
                        analyseModel.emit(null)
                    }
                }
            }          // 请求成功
            // Emits null so observers hear back on this path as well.
            onError = {
                viewModelScope.launch {
                    //请求失败
                    analyseModel.emit(null)
                }
            }
        }
    }
}

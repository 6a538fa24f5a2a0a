/*
 * Issues three driving-API requests on the IO dispatcher and turns each outcome into a one-shot
 * event for the UI. Each request block catches any Throwable and returns an error response
 * carrying ERROR_CODE instead of throwing. It also toasts server messages for non-200 codes. The
 * two medal requests both publish to medalModel, so whichever finishes last decides what observers
 * see. The achievement check only signals through achieveModel that it has finished.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.MedalBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class MedalViewModel : BaseViewModel() {

    /**
     * Receives the medal data from either medal request, or null when the response is unsuccessful
     * or the request failed; both callers emit here, so an observer cannot tell which request
     * produced a value.
     */
    val medalModel = SingleEventChannel<MedalBean?>()
    val achieveModel = SingleEventChannel<Boolean>()
    /**
     * Read-only view of achieveModel's flow for observers; medalModel is exposed directly instead.
     */
    val achieveResult get() = achieveModel.flow

    /**
     * Signals with true whatever the outcome, so collectors learn that the check finished, not
     * whether it succeeded.
     */
    fun checkAchieve() {
        viewModelScope.rxLaunch {
            setOnRequest {
                withContext(Dispatchers.IO) {
                    // Response codes listed here skip the error toast; with the set empty, every
                    // non-200 code is eligible.
                    val codes = setOf<Int>(
                    )
                    try {
                        val zmResponse = drivingApi.checkAchieve()
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // Toasts only when all four conditions hold: the code is not 200, it is
                        // not exempt, the message is non-empty, and it does not contain the
                        // filtered keyword. For example, code 500 with a non-empty message lacking
                        // that keyword is shown.
                        if (zmResponse.code != 200 && !codes.contains(zmResponse.code) && !TextUtils.isEmpty(
                                zmResponse.msg
                            ) && !zmResponse.msg.contains("接口")
                        ) {
                            // The toast is posted through the app-wide handler instead of being
                            // shown from inside the IO context.
                            CoreApp.CONTEXT.sHandler.post {
                                toast(
                                    CoreApp.CONTEXT,
                                    zmResponse.msg
                                )
                            }
                        }
                        return@withContext zmResponse

                    } catch (error: Throwable) {
                        error.printStackTrace()
                        Log.d("zmResponse", "error = $error")
                        // Maps the failure to a user-facing message: HTTP and connection errors
                        // share one text, timeouts and parse errors each get their own,
                        // cancellation yields an empty message, and anything else uses the
                        // exception's message or a fixed fallback when that is null.
                        val msg = when (error) {
                            is retrofit2.HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> error.message ?: "No Message Error"
                        }
                        // Returning an error response instead of rethrowing means the request
                        // block completes normally on failure, with ERROR_CODE as its code.
                        return@withContext ZMResponse<Any?>(msg, ERROR_CODE, null, null, null)
                    }
                }
            }

            setOnSuccess {
                viewModelScope.launch {
                        achieveModel.emit(true)
                }
            }

            // The error path emits the same true value as success.
            setOnError {
                viewModelScope.launch {
                    achieveModel.emit(true)
                }
            }
        }
    }


    /**
     * Follows the same request pipeline as requestMedal but calls the circle endpoint; userId is
     * passed through unchanged, including null.
     */
    fun getUserAchieveForCircle(userId :Int?) {
        viewModelScope.rxLaunch<ZMResponse<MedalBean>> {
            setOnRequest {
                withContext(Dispatchers.IO) {
                    val codes = setOf<Int>(
                    )
                    try {
                        val zmResponse = drivingApi.getUserAchieveForCircle(userId)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        if (zmResponse.code != 200 && !codes.contains(zmResponse.code) && !TextUtils.isEmpty(
                                zmResponse.msg
                            ) && !zmResponse.msg.contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                toast(
                                    CoreApp.CONTEXT,
                                    zmResponse.msg
                                )
                            }
                        }
                        return@withContext zmResponse

                    } catch (error: Throwable) {
                        error.printStackTrace()
                        Log.d("zmResponse", "error = $error")
                        val msg = when (error) {
                            is retrofit2.HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> error.message ?: "No Message Error"
                        }
                        // The failure response is typed as ZMResponse<MedalBean> so it matches the
                        // type declared for rxLaunch.
                        return@withContext ZMResponse<MedalBean>(msg, ERROR_CODE, null, null, null)
                    }
                }
            }

            setOnSuccess {
                viewModelScope.launch {
                    // A response that arrived but reports no success is forwarded as null, the
                    // same as a failed request, so observers see null as no medal data.
                    if (it.success) {
                        medalModel.emit(it.data)
                    } else {
                        medalModel.emit(null)
                    }
                }
            }

            setOnError {
                viewModelScope.launch {
                    // The error path also emits null, matching the unsuccessful-response case.
                    medalModel.emit(null)
                }
            }
        }
    }

    /**
     * Fetches the medal for userId and publishes it on medalModel; concurrent calls with
     * getUserAchieveForCircle race on the same channel.
     */
    fun requestMedal(userId :Int?) {
        viewModelScope.rxLaunch<ZMResponse<MedalBean>> {
            setOnRequest {
                withContext(Dispatchers.IO) {
                    val codes = setOf<Int>(
                    )
                    try {
                        val zmResponse = drivingApi.requestMedal(userId)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        if (zmResponse.code != 200 && !codes.contains(zmResponse.code) && !TextUtils.isEmpty(
                                zmResponse.msg
                            ) && !zmResponse.msg.contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                toast(
                                    CoreApp.CONTEXT,
                                    zmResponse.msg
                                )
                            }
                        }
                        return@withContext zmResponse

                    } catch (error: Throwable) {
                        error.printStackTrace()
                        Log.d("zmResponse", "error = $error")
                        val msg = when (error) {
                            is retrofit2.HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> error.message ?: "No Message Error"
                        }
                        return@withContext ZMResponse<MedalBean>(msg, ERROR_CODE, null, null, null)
                    }
                }
            }

            setOnSuccess {
                viewModelScope.launch {
                    // Only a successful response forwards its data, which may itself be null.
                    if (it.success) {
                        medalModel.emit(it.data)
                    } else {
                        medalModel.emit(null)
                    }
                }
            }

            // Any error reported through setOnError also resolves to null on medalModel.
            setOnError {
                viewModelScope.launch {
                    medalModel.emit(null)
                }
            }
        }
    }

}

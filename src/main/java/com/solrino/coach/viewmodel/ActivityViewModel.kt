/*
 * Fetches driving activities and per-activity info over the network, and publishes each result
 * into an event channel for observers. Both request methods follow the same path. The API call
 * runs on the IO dispatcher, and a non-200 response with a message is toasted through the app
 * handler. Any thrown error is turned into a ZMResponse that carries a readable message and
 * ERROR_CODE. The success handler emits the data when the response reports success and null
 * otherwise, and the error handler emits null, so observers receive null for every failure.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.flow.map
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.ActivityInfo
import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ActivityViewModel : BaseViewModel() {
    /**
     * Holds the activity list from getActivity, or null when the request fails or is unsuccessful;
     * drivingActivity is derived from this channel's flow, so it yields values only after
     * getActivity emits.
     */
    var activityModel: SingleEventChannel<List<DrivingActivity>?> = SingleEventChannel()

    /**
     * Holds the info from getDistanceByActivityId, or null when that request fails or is
     * unsuccessful.
     */
    var activityInfoModel: SingleEventChannel<ActivityInfo?> = SingleEventChannel()

    // The challenge activity (type 2) among the activities; the last one when there are several.
    val drivingActivity get() = activityModel.flow.map { list -> list?.lastOrNull { it.type == 2 } }

    fun getActivity() {
        viewModelScope.rxLaunch<ZMResponse<List<DrivingActivity>>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // Response codes for which no toast is shown
                    val ignoredCodes = emptySet<Int>()
                    try {
                        val response = drivingApi.getActivity()
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // With ignoredCodes empty, a response with code 500 and message "x" is
                        // toasted, while code 200, an empty message or a message containing 接口
                        // produces no toast.
                        if (response.code != 200 && !ignoredCodes.contains(response.code) &&
                            !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")
                        ) {
                            // The toast is posted to sHandler instead of being shown directly from
                            // this IO-dispatcher block.
                            CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, response.msg) }
                        }
                        response
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                        Log.d("zmResponse", "error = $ex")
                        // A cancellation maps to an empty message, and any unlisted error falls
                        // back to its own message or a fixed default text.
                        val msg = when (ex) {
                            is SocketTimeoutException -> "网络连接超时"
                            is ConnectException,
                            is HttpException -> "网络连接失败，请稍后尝试"
                            is CancellationException -> ""
                            is JsonParseException -> "数据解析异常"
                            else -> ex.message ?: "No Message Error"
                        }
                        // The request block returns this response instead of rethrowing; it
                        // carries ERROR_CODE and null data.
                        ZMResponse(msg, ERROR_CODE, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // An unsuccessful response emits null, so observers get the same signal as
                    // from onError.
                    if (it.success) activityModel.emit(it.data) else activityModel.emit(null)
                }
            }
            onError = {
                viewModelScope.launch {
                    activityModel.emit(null)
                }
            }
        }
    }

    /**
     * The id is passed to the API as given, including null.
     */
    fun getDistanceByActivityId(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<ActivityInfo>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // Response codes for which no toast is shown
                    val ignoredCodes = emptySet<Int>()
                    try {
                        val response = drivingApi.getDistanceByActivityId(id)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // The same toast rule as in getActivity: a non-200 code with a non-empty
                        // message lacking 接口 is shown.
                        if (response.code != 200 && !ignoredCodes.contains(response.code) &&
                            !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, response.msg) }
                        }
                        response
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                        Log.d("zmResponse", "error = $ex")
                        val msg = when (ex) {
                            is SocketTimeoutException -> "网络连接超时"
                            is ConnectException,
                            is HttpException -> "网络连接失败，请稍后尝试"
                            is CancellationException -> ""
                            is JsonParseException -> "数据解析异常"
                            else -> ex.message ?: "No Message Error"
                        }
                        ZMResponse(msg, ERROR_CODE, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // The data is emitted only on success; any other outcome emits null.
                    if (it.success) activityInfoModel.emit(it.data) else activityInfoModel.emit(null)
                }
            }
            onError = {
                viewModelScope.launch {
                    // Emitting null lets observers of activityInfoModel leave a waiting state even
                    // when the request errors.
                    activityInfoModel.emit(null)
                }
            }
        }
    }
}

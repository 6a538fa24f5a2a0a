/*
 * Sends three driving-improvement requests (a check, a paged list and a save) and turns each reply
 * into a one-shot event for observers. Each public method gives rxLaunch an onRequest block that
 * calls drivingApi on Dispatchers.IO. That block toasts the server message when the reply code is
 * not 200, and turns any thrown error into a ZMResponse with ERROR_CODE and no payload, so
 * onRequest returns a reply object instead of throwing. The onSuccess and onError hooks then emit
 * the payload, or a failure value, into the matching SingleEventChannel. The methods share no
 * state, so no call order is required.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.CheckImprove
import com.gyf.cactus.core.net.driving.bean.ImproveResponse
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class BehaviourImproveViewModel : BaseViewModel() {
    /**
     * Receives the checkImprove payload, or null whenever the reply's success flag is false or
     * onError runs.
     */
    var improveModel = SingleEventChannel<CheckImprove?>()
    /**
     * Read-only view of improveModel's flow; the list and save channels have no such accessor, so
     * observers reach them through the vars themselves.
     */
    val improveResult get() = improveModel.flow
    /**
     * saveUserImprove emits only non-null values here, despite the nullable type.
     */
    var saveImproveModel = SingleEventChannel<Boolean?>()
    /**
     * Receives the list payload, or null on any failure path.
     */
    var improveListModel = SingleEventChannel<ImproveResponse?>()

    /**
     * Calls drivingApi.checkImprove with no parameters and publishes the outcome to improveModel.
     */
    fun checkImprove() {
        rxLaunch(viewModelScope) {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // With this set empty, the toast condition below exempts no code; adding a
                    // code here silences its toast.
                    val ignoreCodes = emptySet<Int>()
                    try {
                        val response = drivingApi.checkImprove()
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Toast server errors, except ignored codes and API-level messages
                        if (response.code != 200 && !ignoreCodes.contains(response.code) &&
                            !TextUtils.isEmpty(response.msg) && !response.msg.contains("\u63a5\u53e3")
                        ) {
                            // The request runs on Dispatchers.IO, so the toast is posted through
                            // sHandler instead of being shown from this worker thread.
                            CoreApp.CONTEXT.sHandler.post {
                                toast(CoreApp.CONTEXT, response.msg)
                            }
                        }
                        // The reply is returned unchanged even when its code is not 200; only the
                        // toast reacts here, and onSuccess decides by the success flag.
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Map the failure to a local error response with code 110
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Returning normally keeps the exception inside onRequest; the message
                        // chosen above travels in the response instead of the exception.
                        ZMResponse<CheckImprove>(msg, ERROR_CODE, null, null, null)
                    }
                }
            }
            // Emission runs in a new viewModelScope coroutine, so it is cancelled if the ViewModel
            // is cleared first.
            onSuccess = { data ->
                viewModelScope.launch {
                    // A successful reply may still carry null data, which observers cannot tell
                    // apart from the failure null below.
                    if (data.success) {
                        improveModel.emit(data.data)
                    } else {
                        improveModel.emit(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    // Observers get the same null here as for an unsuccessful reply.
                    improveModel.emit(null)
                }
            }
        }
    }

    /**
     * Always asks for page 1 with 20 items; no parameter changes paging. For example,
     * getImproveList(3, "a") sends page=1, pageSize=20, type=3 and subType=a.
     */
    fun getImproveList(analyseType: Int?, subType: String? = null) {
        rxLaunch(viewModelScope) {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val map = mutableMapOf<String, Any?>().apply {
                        put("page", 1)
                        put("pageSize", 20)
                        // type is put even when analyseType is null, so the map then holds a null
                        // value; how it is serialised depends on requestBody.
                        put("type", analyseType)
                        // isEmpty treats null and the empty string alike, so getImproveList(3) and
                        // getImproveList(3, "") both omit the subType key.
                        if (!TextUtils.isEmpty(subType)) {
                            put("subType", subType)
                        }
                    }
                    val body = requestBody(map)
                    val ignoreCodes = emptySet<Int>()
                    try {
                        val response = drivingApi.getImproveList(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Toast server errors, except ignored codes and API-level messages
                        if (response.code != 200 && !ignoreCodes.contains(response.code) &&
                            !TextUtils.isEmpty(response.msg) && !response.msg.contains("\u63a5\u53e3")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                toast(CoreApp.CONTEXT, response.msg)
                            }
                        }
                        // Same contract as in checkImprove: a non-200 reply is passed on, not
                        // turned into an error.
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Map the failure to a local error response with code 110
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Typed as ImproveResponse so the fallback matches the response type that
                        // onSuccess reads.
                        ZMResponse<ImproveResponse>(msg, ERROR_CODE, null, null, null)
                    }
                }
            }
            onSuccess = { data ->
                viewModelScope.launch {
                    if (data.success) {
                        // data.data may be null even when success is true.
                        improveListModel.emit(data.data)
                    } else {
                        improveListModel.emit(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    improveListModel.emit(null)
                }
            }
        }
    }

    /**
     * Both keys are always present in the map below, even when type or scene is null.
     */
    fun saveUserImprove(type: Int?, scene: String?) {
        rxLaunch(viewModelScope) {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val map = mapOf(
                        "type" to type,
                        "sceneDesc" to scene,
                    )
                    val body = requestBody(map)
                    val ignoreCodes = emptySet<Int>()
                    try {
                        val response = drivingApi.saveUserImprove(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Toast server errors, except ignored codes and API-level messages
                        if (response.code != 200 && !ignoreCodes.contains(response.code) &&
                            !TextUtils.isEmpty(response.msg) && !response.msg.contains("\u63a5\u53e3")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                toast(CoreApp.CONTEXT, response.msg)
                            }
                        }
                        // The reply is returned as-is; onSuccess interprets it.
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Map the failure to a local error response with code 110
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Typed as Boolean so the fallback matches the save response type.
                        ZMResponse<Boolean>(msg, ERROR_CODE, null, null, null)
                    }
                }
            }
            onSuccess = { data ->
                viewModelScope.launch {
                    if (data.success) {
                        // A null payload on success becomes false, so observers cannot tell "no
                        // payload" from a refused save.
                        saveImproveModel.emit(data.data ?: false)
                    } else {
                        saveImproveModel.emit(false)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    // Failure maps to false, matching the unsuccessful-reply branch, so this
                    // channel carries no distinct error signal.
                    saveImproveModel.emit(false)
                }
            }
        }
    }
}

/*
 * Holds the calls that bind a vehicle to the user, list the bound vehicles and unbind one, and
 * publishes each result through one of two single-event channels. Every request runs its API call
 * inside rxLaunch on Dispatchers.IO. It toasts the server message for non-200 codes and turns any
 * thrown error into a ZMResponse carrying ERROR_CODE, so a failure reaches the result handlers as
 * an ordinary response. Bind and unbind both report a Boolean to carBindStatusMode. Listing
 * reports to carModelListMode and also updates the stored bind preferences in DrivingPrefs.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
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

class BindCarViewModel : BaseViewModel() {
    /**
     * Gets the bound-vehicle list when a listing succeeds and null when it fails; a successful
     * response whose data is null also emits null.
     */
    val carModelListMode: SingleEventChannel<List<BindCar>?> = SingleEventChannel()
    /**
     * Shared by bindCar and unbindCar, so an observer cannot tell from the value alone which call
     * produced it; any failure arrives as false.
     */
    val carBindStatusMode: SingleEventChannel<Boolean> = SingleEventChannel()

    fun bindCar(
        vehicleLogo: String?,
        vehicleName: String?,
        vehicleSeries: String?,
    ) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // The map may hold null values because all three parameters are nullable;
                    // requestBody receives them as given.
                    val body = requestBody(
                        mapOf(
                            "vehicleLogo" to vehicleLogo,
                            "vehicleName" to vehicleName,
                            "vehicleSeries" to vehicleSeries
                        )
                    )
                    // Empty, so the contains check below never excludes a code; putting a code in
                    // this set suppresses the toast for that code.
                    val ignoredCodes = emptySet<Int>()
                    try {
                        val response = drivingApi.bindVehicle(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // Show the server's message for failed, non-ignored responses
                        if (response.code != 200 && !ignoredCodes.contains(response.code)
                            && !TextUtils.isEmpty(response.msg)
                            && !response.msg.contains("\u63a5\u53e3")
                        ) {
                            // The toast is posted through sHandler instead of shown directly from
                            // the IO dispatcher thread. Example: code 500 with a non-empty msg
                            // that lacks the checked substring is toasted, while code 200 never
                            // is, whatever its msg.
                            CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(response.msg) }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // The text for each exception type becomes the msg of the error response.
                        // CancellationException maps to an empty string, and other errors fall
                        // back to their own message or to "No Message Error".
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Returning a built response instead of rethrowing sends network, timeout
                        // and parse failures to onSuccess with success presumably false, not to
                        // onError.
                        ZMResponse(message, ERROR_CODE, null, null, null)
                    }
                }
            }
            onSuccess = { response: ZMResponse<Boolean> ->
                viewModelScope.launch {
                    if (response.success) {
                        // A successful response with null data is reported as false, so true is
                        // emitted only when the server explicitly returns true.
                        carBindStatusMode.emit(response.data ?: false)
                    } else {
                        carBindStatusMode.emit(false)
                    }
                }
            }
            // Emits false as well, so the observer gets the same value whether the request failed
            // inside onRequest or through this handler.
            onError = {
                viewModelScope.launch {
                    carBindStatusMode.emit(false)
                }
            }
        }
    }

    fun getBindCar() {
        viewModelScope.rxLaunch<ZMResponse<List<BindCar>>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val ignoredCodes = emptySet<Int>()
                    try {
                        val response = drivingApi.userVehicleList()
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // Show the server's message for failed, non-ignored responses
                        if (response.code != 200 && !ignoredCodes.contains(response.code)
                            && !TextUtils.isEmpty(response.msg)
                            && !response.msg.contains("\u63a5\u53e3")
                        ) {
                            CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(response.msg) }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse(message, ERROR_CODE, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // Stores the whole list serialized as JSON, including the result of
                        // serializing a null list when data is null.
                        DrivingPrefs.bindCarConfig = JsonUtils.buildJsonStr(it.data)
                        val currentCar = MainManager.currentCar
                        // Matches on id. Example: bound ids 3 and 7 with current car id 5 gives no
                        // match, so the stored bindCar is cleared. A null list or a null current
                        // car also gives no match, unless some list entry has a null id.
                        val itemBean = it.data?.find { carBean -> carBean.id == currentCar?.id }
                        if (itemBean == null) DrivingPrefs.bindCar = ""
                        // Emitted after the preferences are written, so an observer that reads
                        // DrivingPrefs on this event sees the updated values.
                        carModelListMode.emit(it.data)
                    } else {
                        carModelListMode.emit(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    carModelListMode.emit(null)
                }
            }
        }
    }


    fun unbindCar(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val ignoredCodes = emptySet<Int>()
                    try {
                        // The id is passed as given, including null, and nothing here checks it
                        // before the request.
                        val response = drivingApi.unbindVehicle(id)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // Show the server's message for failed, non-ignored responses
                        if (response.code != 200 && !ignoredCodes.contains(response.code)
                            && !TextUtils.isEmpty(response.msg)
                            && !response.msg.contains("\u63a5\u53e3")
                        ) {
                            CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(response.msg) }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse(message, ERROR_CODE, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // Uses the same channel and the same null-to-false rule as bindCar, so an
                        // unbind result looks exactly like a bind result.
                        carBindStatusMode.emit(it.data ?: false)
                    } else {
                        carBindStatusMode.emit(false)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    carBindStatusMode.emit(false)
                }
            }
        }
    }
}

/*
 * Fetches weather from a remote weather API and disaster warnings from drivingApi, then publishes
 * the results through three single-event channels. Each public method starts its own
 * viewModelScope.rxLaunch job whose onRequest block does the network work on Dispatchers.IO. Its
 * onSuccess and onError handlers re-launch on viewModelScope to emit either the result or null.
 * Observers of each channel therefore receive null whenever a request fails or produces no usable
 * data.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.CarApi
import com.solrino.coach.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.AllWeather
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException

class WeatherViewModel : BaseViewModel() {
    /**
     * Client for the weather service, built once per ViewModel from its base URL and the CarApi
     * interface; all three request paths share it.
     */
    private val juHeApi =
        ApiClientManager.buildWeather("http://apis.juhe.cn/").create(CarApi::class.java)

    /**
     * Raised by every requestWeatherAndDisaster call, including calls rejected for missing
     * arguments; nothing else in this file reads it.
     */
    var count: Int = 0
    /**
     * Each channel belongs to exactly one request method, and a null emission means failure or no
     * data rather than an empty result.
     */
    val disasterModel = SingleEventChannel<DistasterWeatherInfo?>()
    val weatherBeanModel = SingleEventChannel<WeatherBeanInfo?>()
    val allWeatherBeanModel = SingleEventChannel<AllWeather?>()

    /**
     * Unlike the other two methods, this one does not check its arguments; null district or
     * cityCode are sent as empty strings.
     */
    fun requestAllWeather(city: String?, district: String?, cityCode: String?) {
        viewModelScope.rxLaunch<AllWeather> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // Started with async so the weather call and the disaster call below run at
                    // the same time on the IO dispatcher.
                    val weatherInfo = async {
                        juHeApi.requestWeather(
                            "YOUR_JUHE_WEATHER_KEY",
                            city
                        )
                    }
                    val requestParams = mapOf(
                        "cityCode" to (cityCode ?: ""),
                        "district" to (district ?: ""),
                        "type" to 1
                    )
                    // Serialises the map to a JSON object in which type stays the number 1 and
                    // null inputs appear as empty strings.
                    val requestJson = Gson().toJson(requestParams)

                    val requestBody = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        requestJson
                    )
                    val info = async {
                        // Being empty, this set never excludes a code, so every non-200 response
                        // with a qualifying message gets a toast.
                        val ignoreCodes = emptySet<Int>()
                        // Failed requests are turned into a response with code 110
                        try {
                            val response = drivingApi.getWeather(requestBody)
                            Log.d("zmResponse", "TypeToken = " + response.code)
                            // A toast needs a non-200 code, a non-empty message, and a message
                            // that does not contain the given substring.
                            if (response.code != 200 && !ignoreCodes.contains(response.code)
                                && !TextUtils.isEmpty(response.msg)
                                && !response.msg.contains("\u63a5\u53e3")
                            ) {
                                // The toast is posted through CoreApp's handler instead of being
                                // shown from the IO thread where this code runs.
                                CoreApp.CONTEXT.sHandler.post {
                                    CoreApp.CONTEXT.toast(response.msg)
                                }
                            }
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Log.d("zmResponse", "error = $e")
                            // Cancellation maps to an empty message, so the failed response it
                            // produces carries no text.
                            val message = when (e) {
                                is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                                is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                                is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }
                            // Returning a response instead of rethrowing means a disaster failure
                            // never fails the combined request; only the weather call can reach
                            // onError.
                            ZMResponse<List<DistasterWeatherInfo>>(message, ERROR_CODE, null, null, null)
                        }
                    }
                    val result = AllWeather()
                    result.weatherInfo = weatherInfo.await()
                    // If the disaster call failed, the returned response has null data, so
                    // diasterWeatherInfo ends up null while the weather part is still delivered.
                    result.diasterWeatherInfo = info.await()?.data
                    result
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    allWeatherBeanModel.emit(it)
                }
            }
            onError = {
                viewModelScope.launch {
                    allWeatherBeanModel.emit(null)
                }
            }
        }
    }

    fun requestDisaster(district: String?, cityCode: String?) {
        // Both values are required, so no request is made when either is null or empty and nothing
        // is emitted to disasterModel.
        if (TextUtils.isEmpty(district) || TextUtils.isEmpty(cityCode)) {
            DrivingLog.d("requestDisaster", " district or cityCode is null")
            return
        }
        DrivingLog.d("requestDisaster", "district:$district,cityCode:$cityCode")
        viewModelScope.rxLaunch<ZMResponse<List<DistasterWeatherInfo>>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val requestParams = mapOf(
                        "cityCode" to (cityCode ?: ""),
                        "district" to (district ?: ""),
                        "type" to 1
                    )
                    val body = requestBody(requestParams)
                    val ignoreCodes = emptySet<Int>()
                    // Failed requests are turned into a response with code 110
                    try {
                        val response = drivingApi.getWeather(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        if (response.code != 200 && !ignoreCodes.contains(response.code)
                            && !TextUtils.isEmpty(response.msg)
                            && !response.msg.contains("\u63a5\u53e3")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                CoreApp.CONTEXT.toast(response.msg)
                            }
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
                        ZMResponse<List<DistasterWeatherInfo>>(message, ERROR_CODE, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    val data = it.data
                    // Only the first entry is published: for data [a, b] with success set, a is
                    // emitted; an empty list, null data or an unsuccessful response emits null.
                    if (it.success && data?.isNotEmpty() == true) {
                        disasterModel.emit(data.firstOrNull())
                    } else {
                        disasterModel.emit(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    disasterModel.emit(null)
                }
            }
        }
    }

    fun requestWeatherAndDisaster(
        city: String?,
        district: String?,
        cityCode: String?,
        index: Int,
        selectedTime: String?
    ) {
        // Incremented before validation, so rejected calls are counted too.
        count++
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(district) || TextUtils.isEmpty(cityCode)) {
            DrivingLog.d("requestDisaster", " district or cityCode is null")
            return
        }
        DrivingLog.d(
            "requestDisaster",
            "district:$district,cityCode:$cityCode,selectedTime:$selectedTime"
        )
        viewModelScope.rxLaunch<WeatherBeanInfo?> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val weatherInfo = async {
                        juHeApi.requestWeather(
                            "YOUR_JUHE_WEATHER_KEY",
                            city
                        )
                    }
                    // There is no try/catch around this call, so a failure in either async job
                    // fails the whole onRequest and weatherBeanModel receives null through
                    // onError.
                    val disasterInfo = async {
                        val requestParams = mapOf(
                            "cityCode" to (cityCode ?: ""),
                            "district" to (district ?: ""),
                            "type" to 1
                        )
                        val body = requestBody(requestParams)
                        drivingApi.getWeather(body)
                    }

                    val bean = weatherInfo.await()
                    val data = disasterInfo.await().data
                    // Disaster data is attached only when the weather bean exists and the disaster
                    // list is non-empty; otherwise the bean is returned without it.
                    if (data?.isNotEmpty() == true && bean != null) {

                        val today = DateHelper.getNewTodayDate();
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        if (!TextUtils.isEmpty(selectedTime)) {
                            // Both strings are parsed with the yyyy-MM-dd pattern, so only the
                            // leading date part counts, and a selectedTime that does not parse
                            // throws and ends in onError.
                            val selectedDate = dateFormat.parse(selectedTime)
                            val todayDate = dateFormat.parse(today)
                            // A selected date of today gives compareTo 0 and gets the first
                            // disaster entry, as does any past date; tomorrow gives a negative
                            // result and gets no disaster info.
                            if (todayDate.compareTo(selectedDate) >= 0) {
                                bean.disasterInfo = data.firstOrNull()
                            }
                        }

                    }
                    // Writing index and selectedTime onto the bean lets the emitted value show
                    // which call it answers; if the weather call returned null, null is emitted
                    // through onSuccess.
                    bean?.id = index
                    bean?.selectedTime = selectedTime
                    bean
                }

            }
            onSuccess = {
                viewModelScope.launch {
                    weatherBeanModel.emit(it)
                }
            }
            onError = {
                viewModelScope.launch {
                    weatherBeanModel.emit(null)
                }
            }
        }

    }


}

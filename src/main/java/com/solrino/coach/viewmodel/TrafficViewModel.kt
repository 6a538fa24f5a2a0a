/*
 * Drives traffic-sign learning screens: it sends requests through a Retrofit API built on the
 * course path and pushes each result into a one-shot event channel that the UI collects. Each
 * public request method gives rxLaunch an onRequest call and an onSuccess callback. That callback
 * launches a coroutine in viewModelScope to emit the response payload, or a true flag, into the
 * matching channel. Nothing orders the requests, and a null type id is sent as an empty string.
 * cancelCollect is different: it runs its own call on the IO dispatcher, toasts server messages
 * and turns thrown errors into an error response.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.launch
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.dallatra.com.bean.TrafficErrorsBean
import app.dallatra.com.bean.TrafficQuestionBean
import app.dallatra.com.bean.TrafficSignBean
import app.dallatra.com.bean.TrafficSignDetailBean
import cn.evvitra.ad.inland.util.ApiClientManager as RetrofitHolder
import cn.evvitra.ad.inland.util.TrafficSignApi as TrafficApi
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class TrafficViewModel : BaseViewModel() {

    /**
     * Built once per view model, and every request below goes through this instance.
     */
    val trafficApi: TrafficApi = RetrofitHolder.buildRetrofit("/ddt-course/")
        .create(TrafficApi::class.java)

    /**
     * Each channel delivers an emission once; payload types are nullable because a response's data
     * is forwarded unchanged, null included.
     */
    val trafficSignModel = SingleEventChannel<List<TrafficSignBean>?>()

    val collectionSignModel = SingleEventChannel<List<TrafficSignBean>?>()

    val errorsSignModel = SingleEventChannel<List<TrafficErrorsBean>?>()

    val trafficSignDetailModel = SingleEventChannel<List<TrafficSignDetailBean>?>()

    val trafficQuestionModel = SingleEventChannel<List<TrafficQuestionBean>?>()

    val errorStatus = SingleEventChannel<Boolean?>()

    /**
     * Sends typeId, or an empty string when it is null, together with isLearning in a body map;
     * isLearning stays null unless a caller passes it. The resulting detail list goes to
     * trafficSignDetailModel.
     */
    fun requestTrafficSignsById(typeId: String?, isLearning: Int? = null) {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficSignDetailBean>>> {
            onRequest = {
                trafficApi.getTrafficSignById(requestBody(mapOf("typeId" to (typeId ?: ""), "isLearning" to isLearning)))
            }
            onSuccess = {
                viewModelScope.launch { trafficSignDetailModel.emit(it.data) }
            }
            onError = {

            }
        }
    }

    fun requestTrafficSigns() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficSignBean>>> {
            onRequest = {
                trafficApi.getTrafficSign()
            }
            onSuccess = {
                viewModelScope.launch { trafficSignModel.emit(it.data) }
            }
            onError = {

            }
        }
    }

    fun requestCollectSign() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficSignBean>>> {
            onRequest = {
                trafficApi.getCollectSign()
            }
            onSuccess = {
                viewModelScope.launch { collectionSignModel.emit(it.data) }
            }
            onError = {

            }
        }
    }

    fun requestError() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficErrorsBean>>> {
            onRequest = {
                trafficApi.getQuestionRecords()
            }
            onSuccess = {
                viewModelScope.launch { errorsSignModel.emit(it.data) }
            }
            onError = {

            }
        }
    }

    fun requestQuestion() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficQuestionBean>>> {
            onRequest = {
                trafficApi.getQuestions()
            }
            onSuccess = {
                viewModelScope.launch { trafficQuestionModel.emit(it.data) }
            }
            onError = {

            }
        }
    }

    val saveLearningModel = SingleEventChannel<Boolean?>()
    /**
     * Only true is emitted on success, so observers learn that the call completed but not what the
     * server returned.
     */
    fun saveLearningRecord(typeId: String?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                trafficApi.saveLearningRecord(typeId ?: "")
            }
            onSuccess = {
                viewModelScope.launch { saveLearningModel.emit(true) }
            }
            onError = {

            }
        }
    }

    val collectModel = SingleEventChannel<Boolean?>()
    fun saveCollectRecord(typeId: String?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                trafficApi.collectRecord(typeId ?: "")
            }
            onSuccess = {
                viewModelScope.launch { collectModel.emit(true) }
            }
            onError = {

            }
        }
    }

    /**
     * Hands the request to saveQuestionRecordRequest and discards the response; no channel is
     * notified.
     */
    fun saveQuestionRecord(questionType: Int?, id: String?, questionId: String?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                saveQuestionRecordRequest(questionType, id, questionId)
            }
            onSuccess = {

            }
            onError = {

            }
        }
    }

    val cancelCollectModel = SingleEventChannel<Boolean?>()
    fun cancelCollect(typeId: String?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // Empty, so the toast decision rests on the code and message checks alone. For
                    // example, code 500 with a non-empty msg that lacks the filtered substring is
                    // toasted, while code 200 never is.
                    val ignoredCodes = emptySet<Int>()
                    try {
                        val response = trafficApi.cancelCollect(typeId ?: "")
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // Toast the server message on the main thread for non-success responses
                        if (response.code != 200 && !ignoredCodes.contains(response.code)
                            && !TextUtils.isEmpty(response.msg)
                            && !response.msg.contains("\u63a5\u53e3")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                CoreApp.CONTEXT.toast(response.msg)
                            }
                        }
                        // The server response, whether it succeeded or not, becomes the request
                        // result passed to onSuccess.
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Network and parse failures map to fixed messages, and cancellation maps
                        // to an empty message. Any other error uses the exception's own message,
                        // or a fallback when that is null.
                        val message = when (e) {
                            is HttpException, is ConnectException ->
                                "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // A built response carrying ERROR_CODE is returned instead of rethrowing,
                        // so a failure also reaches onSuccess as an ordinary response.
                        ZMResponse<Any>(message, ERROR_CODE, null, null, null)
                    }
                }
            }
            // Emits the response's own success flag rather than a constant true, so observers can
            // tell a failed cancel from a successful one.
            onSuccess = {
                viewModelScope.launch { cancelCollectModel.emit(it.success) }
            }
            onError = {

            }
        }
    }

}

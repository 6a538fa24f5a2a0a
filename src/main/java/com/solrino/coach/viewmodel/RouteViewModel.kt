/*
 * Drives the driving-journey screens. Each public method sends one drivingApi request through
 * viewModelScope.rxLaunch and reports the outcome to the UI in two ways. One-shot events are
 * emitted on SingleEventChannel fields, each emit running in its own coroutine launched on
 * viewModelScope. MutableStateFlow fields hold a RequestState built from the finished response.
 * The journey list shares the page counter between queryJourney, which resets it, and
 * queryJourneyMore, which advances it. appealJourney and the second queryHome instead run their
 * call on Dispatchers.IO inside their own try/catch and toast server messages themselves.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.OverviewShare
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class RouteViewModel : BaseViewModel() {

    /**
     * Fed by the two-argument updateRouteState: true only when the response reports success, false
     * for a failed response or on the error path.
     */
    val routModel = SingleEventChannel<Boolean>()
    /**
     * Same rule as routModel, fed by the updateRouteState overload that also sends a reason.
     */
    val routReasonModel = SingleEventChannel<Boolean>()
    /**
     * Fed by queryJourneyDetail, which emits the data of every successful response; that data can
     * itself be null.
     */
    val routeDetailModel = SingleEventChannel<RouteDetailModel?>()
    /**
     * Both queryHome overloads emit here. The first emits only on success with non-null data. The
     * second emits whatever data it got, or null on its error path.
     */
    val drivingRouteModel = SingleEventChannel<RouteTopNumber?>()
    /**
     * queryJourney sends the whole page model here on success, while journeyData keeps only its
     * records; drivingMoreRecord plays the same role for queryJourneyMore.
     */
    val drivingRecord = SingleEventChannel<RouteModel?>()
    val drivingMoreRecord = SingleEventChannel<RouteModel?>()
    /**
     * getAnalysisDict emits the risk dictionary here only when the call succeeds with non-null
     * data; otherwise nothing is emitted.
     */
    val riskConfigModel = SingleEventChannel<List<AnalyseNewBean>?>()

    /**
     * journeyShare emits the share data on success and null for a failed response or on its error
     * path.
     */
    val overShareModel = SingleEventChannel<OverviewShare?>()
    /**
     * Set by appealJourney: the response's own Boolean data when it succeeds, with null data
     * counted as false; false otherwise.
     */
    val appealRiskModel = SingleEventChannel<Boolean>()

    /**
     * Written by delJourney and read through deleteJourneyResult.
     */
    val dealJourneyModel = SingleEventChannel<Boolean>()

    /**
     * These getters expose flows under screen-facing names. journeyStateResult builds a fresh
     * mapped flow on each read, and drop(1) skips the value a StateFlow hands to a new collector,
     * so only results arriving after collection starts get through.
     */
    val journeyDetail get() = routeDetailModel.flow
    /** The result of updateJourneyState, the one value updateStateData holds: true when the server took the change. */
    val journeyStateResult get() = updateStateData.drop(1).map { it.response?.success == true }
    val deleteJourneyResult get() = dealJourneyModel.flow

    // The route tab's states: each holds the last finished request, a list page as its records.
    val journeyData = MutableStateFlow(RequestState<List<Records>>(true))
    /**
     * Only queryJourneyMore writes journeyMoreData. homeData is written only by the first
     * queryHome overload, shareData by journeyShare and updateStateData by updateJourneyState;
     * each starts as RequestState(true) until a request finishes.
     */
    val journeyMoreData = MutableStateFlow(RequestState<List<Records>>(true))
    val homeData = MutableStateFlow(RequestState<RouteTopNumber>(true))
    val shareData = MutableStateFlow(RequestState<OverviewShare>(true))
    val updateStateData = MutableStateFlow(RequestState<Boolean>(true))

    /**
     * The if/else in onSuccess amounts to emitting it.success, and the error path emits false too,
     * so a collector can treat any false as not applied.
     */
    fun updateRouteState(id: Int, type: Int) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                drivingApi.updateState(id, type)
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        routModel.emit(true)
                    } else {
                        routModel.emit(false)
                    }
                }
            }
            onError = { viewModelScope.launch { routModel.emit(false) } }
        }
    }

    /**
     * Unlike the two-argument overload, this one calls updateStateApprove with the reason and
     * reports to routReasonModel.
     */
    fun updateRouteState(id: Int, type: Int, reason: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                drivingApi.updateStateApprove(id, type, reason)
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        routReasonModel.emit(true)
                    } else {
                        routReasonModel.emit(false)
                    }
                }
            }
            onError = { viewModelScope.launch { routReasonModel.emit(false) } }
        }
    }

    /**
     * id and vehicleId default to null and are put into the map under their keys even when null;
     * type is sent under "state".
     */
    fun updateJourneyState(
        id: Int? = null, type: Int, vehicleId: Int? = null
    ) {
        // updateStateData (and journeyStateResult, read off it) hear of the result.
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            ignoreEx = true
            onRequest = {
                drivingApi.updateJourneyState(
                    requestBody(mapOf(
                        "id" to id, "state" to type, "vehicleId" to vehicleId
                    ))
                )
            }
            // The stored response carries the success flag that journeyStateResult reads; the
            // error branch stores no response, so the same mapping yields false.
            onSuccess = { updateStateData.value = RequestState(false, it) }
            onError = { updateStateData.value = RequestState(false) }
        }
    }
    
    fun appealJourney(journeyId: Int?, detailIds: List<Int>?, appealType: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            // 请求在 IO 线程执行，异常转换为错误响应
            onRequest = {
                withContext(Dispatchers.IO) {
                    // Built inside the IO block, so building the body also runs off the calling
                    // thread.
                    val body = requestBody(mutableMapOf("journeyId" to journeyId, "detailIds" to detailIds, "appealType" to appealType))
                    // Empty, so every code other than 200 can raise a toast; a code added here
                    // would be silenced.
                    val ignoreMsgCode: Set<Int> = emptySet()
                    try {
                        val response = drivingApi.appealJourney(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        if (response.code != 200 && !ignoreMsgCode.contains(response.code)) {
                            // A message is toasted only if it is non-empty and does not contain
                            // "接口". The toast is posted through CoreApp.CONTEXT.sHandler rather
                            // than shown directly from the IO block.
                            if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post {
                                    toast(CoreApp.CONTEXT, response.msg)
                                }
                            }
                        }
                        // The response is returned whatever its code, so onSuccess still decides
                        // by its success flag.
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Maps the failure to a user-facing message: a SocketTimeoutException
                        // gives the timeout text and a cancellation gives an empty one. The
                        // message is wrapped with ERROR_CODE and returned as a normal response
                        // instead of being rethrown.
                        val throwMessage : String = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        ZMResponse<Boolean>(throwMessage, ERROR_CODE, null, null, null)
                    }
                }
            }
            // No onError is set here; thrown failures come back as the ERROR_CODE response from
            // the catch and are judged by its success flag.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // For example, success with null data emits false, and success with true
                        // emits true.
                        appealRiskModel.emit(it.data ?: false)
                    } else {
                        appealRiskModel.emit(false)
                    }
                }
            }
        }
    }

    /**
     * Emits true only for a successful response; a failed response and the error path both emit
     * false.
     */
    fun delJourney(journeyId: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                drivingApi.delJourney(journeyId)
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        dealJourneyModel.emit(true)
                    } else {
                        dealJourneyModel.emit(false)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    dealJourneyModel.emit(false)
                }
            }
        }
    }

    //获取风险配置
    fun getAnalysisDict() {
        viewModelScope.rxLaunch<ZMResponse<List<AnalyseNewBean>>> {
            onRequest = {
                drivingApi.getAnalysisDict()
            }

            // Nothing is emitted for a failed response or null data, and onError below is empty,
            // so a collector of riskConfigModel may receive nothing for a call.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        it.data?.let { data ->
                            riskConfigModel.emit(data)
                        }
                    }
                }
            }

            onError = {}
        }
    }

    /**
     * The userId goes under "keywords". homeData takes the whole response whether or not it
     * succeeded, and drivingRouteModel gets the data only when it succeeded and is non-null.
     */
    fun queryHome(type: Int?, beginDate: String, endDate: String, userId: Int) {
        viewModelScope.rxLaunch<ZMResponse<RouteTopNumber>> {
            onRequest = {
                drivingApi.queryHome(
                    requestBody(mutableMapOf(
                        "keywords" to userId,
                        "type" to type,
                        "eventDateBegin" to beginDate,
                        "eventDateEnd" to endDate
                    ))
                )
            }
            onSuccess = {
                homeData.value = RequestState(false, it)
                viewModelScope.launch {
                    it.data?.let { data ->
                        if (it.success) drivingRouteModel.emit(
                            data
                        )
                    }
                }
            }
            onError = { homeData.value = RequestState(false) }
        }

    }

    /**
     * Shared page counter: queryJourney resets it to 1, and queryJourneyMore raises it before
     * asking and lowers it again on failure.
     */
    internal var page = 1
    /**
     * Sent unchanged with every list request.
     */
    internal var pageSize = 20

    fun queryJourney(type: Int?, beginDate: String, endDate: String) {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<RouteModel>> {
            onRequest = {
                drivingApi.queryJourney(
                    requestBody(mutableMapOf(
                        "eventDateBegin" to beginDate,
                        "eventDateEnd" to endDate,
                        "page" to page,
                        "pageSize" to pageSize,
                        "type" to type
                    ))
                )
            }
            // The response is rewrapped with its msg, code and only the page's records, turning
            // RouteModel into the List<Records> that journeyData holds.
            onSuccess = {
                journeyData.value = RequestState(false, ZMResponse(it.msg, it.code, it.data?.records))
                viewModelScope.launch {
                    if (it.success) drivingRecord.emit(it.data)
                }
            }
            onError = { journeyData.value = RequestState(false) }
        }
    }

    fun queryJourneyMore(type: Int?, beginDate: String, endDate: String) {
        // Incremented before the request so the body asks for the next page. After queryJourney,
        // page is 1 and this call asks for 2; a failure brings it back to 1, so the next call asks
        // for 2 again.
        page++
        viewModelScope.rxLaunch<ZMResponse<RouteModel>> {
            onRequest = {
                drivingApi.queryJourney(
                    requestBody(mutableMapOf(
                        "eventDateBegin" to beginDate,
                        "eventDateEnd" to endDate,
                        "page" to page,
                        "pageSize" to pageSize,
                        "type" to type
                    ))
                )
            }
            onSuccess = {
                if (!it.success) page--
                journeyMoreData.value = RequestState(false, ZMResponse(it.msg, it.code, it.data?.records))
                viewModelScope.launch {
                    if (it.success) drivingMoreRecord.emit(it.data)
                }
            }
            onError = { page--; journeyMoreData.value = RequestState(false) }
        }

    }

    //行程详情
    fun queryJourneyDetail(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<RouteDetailModel>> {
            onRequest = {
                drivingApi.queryJourneyDetailByList(requestBody(mapOf("journeyId" to id, "page" to 1, "pageSize" to 10)))
            }
            // Emits only on success, even when the data is null; failed responses emit nothing,
            // and onError below is empty.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        routeDetailModel.emit(it.data)
                    }
                }
            }
            onError = {}
        }
    }

   /**
    * Differs from the first queryHome by parameter order, by its request keys and by returning
    * just the data. It reports only to drivingRouteModel and leaves homeData untouched.
    */
   fun queryHome(
      beginDate: String,
      endDate: String,
      type: Int?,
      userId: Int,
   ) {
      viewModelScope.rxLaunch<RouteTopNumber?> {
         onRequest = {
            withContext(Dispatchers.IO) {
               //  创建请求参数
               val params: MutableMap<String, Any> = mutableMapOf(
                  "beginDate" to beginDate,
                  "endDate" to endDate,
                  "userId" to userId,
               )
               // params is typed MutableMap<String, Any>, which cannot hold null, so type is added
               // only when present and its key is left out otherwise.
               type?.let {
                  params["type"] = it
               }
               val body = requestBody(params)
               // Empty, so any non-200 code with a usable message is toasted.
               val ignoredCodes = emptySet<Int>()

               return@withContext try {
                  val responseAPI = drivingApi.queryHome(body)
                  Log.d("zmResponse", "TypeToken = ${responseAPI.code}")
                  if (responseAPI.code != 200) {
                     //请求成功返回非200
                     if (!ignoredCodes.contains(responseAPI.code) && !TextUtils.isEmpty(responseAPI.msg) && !responseAPI.msg.contains(
                           "接口"
                        )
                     ) {
                        CoreApp.CONTEXT.sHandler.post {
                           CoreApp.CONTEXT.toast(responseAPI.msg)
                        }
                     }
                  }

                  // The data is returned even for a non-200 code, so onSuccess may emit it.
                  responseAPI.data
               } catch (e: Throwable) {
                  e.printStackTrace()
                  Log.d("zmResponse", "error = $e")
                  val errorMsg = when (e) {
                     is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                     is SocketTimeoutException -> "网络连接超时"
                     is JsonParseException -> "数据解析异常"
                     is CancellationException -> ""
                     else -> e.message ?: "No Message Error"
                  }
                  // The error branch builds an ERROR_CODE response only to return its data instead
                  // of throwing.
                  val responseAPI = ZMResponse<RouteTopNumber>(errorMsg, ERROR_CODE, null, null, null)
                  responseAPI.data
               }
            }
         }
         // Emits whatever data came back, null included, without checking a success flag.
         onSuccess = {
            viewModelScope.launch {
               drivingRouteModel.emit(it)
            }
         }
         onError = {
            viewModelScope.launch {
               drivingRouteModel.emit(null)
            }
         }
      }
   }

   fun journeyShare(time: String) {
      viewModelScope.rxLaunch<ZMResponse<OverviewShare>> {
         onRequest = {
            drivingApi.journeyShare(requestBody(mutableMapOf<String, Any>("time" to time)))
         }
         // shareData always gets the response, and overShareModel gets its data only on success,
         // null otherwise. The error path stores a RequestState without a response and emits null.
         onSuccess = {
            shareData.value = RequestState(false, it)
            viewModelScope.launch {
               if (it.success) {
                  overShareModel.emit(it.data)
               } else {
                  overShareModel.emit(null)
               }
            }
         }
         onError = {
            shareData.value = RequestState(false)
            viewModelScope.launch {
               overShareModel.emit(null)
            }
         }
      }
   }
}

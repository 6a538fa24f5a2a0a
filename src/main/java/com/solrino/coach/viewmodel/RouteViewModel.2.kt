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
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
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

class RouteViewModel : BaseViewModel() {

    val routModel = SingleEventChannel<Boolean>()
    val routReasonModel = SingleEventChannel<Boolean>()
    val routeDetailModel = SingleEventChannel<RouteDetailModel>()
    val drivingRouteModel = SingleEventChannel<RouteTopNumber>()
    val drivingRecord = SingleEventChannel<RouteModel>()
    val drivingMoreRecord = SingleEventChannel<RouteModel>()
    val riskConfigModel = SingleEventChannel<List<AnalyseNewBean>>()

    val overShareModel = SingleEventChannel<OverviewShare>()
    val appealRiskModel = SingleEventChannel<Boolean>()

    val dealJourneyModel = SingleEventChannel<Boolean>()

    fun updateRouteState(id: Int, type: Int) {
        viewModelScope.rxLaunch {
            onRequest = {
                drivingApi.updateRouteState(id, type)
            }
            onSuccess = {
                if (it.success) {
                    routModel.emit(true)
                } else {
                    routModel.emit(false)
                }
            }
            onError = {routModel.emit(false) }
        }
    }

    /**
     * Reports on routReasonModel rather than routModel, so observers can tell this overload's
     * result from the two-argument one.
     */
    fun updateRouteState(id: Int, type: Int, reason: String) {
        viewModelScope.rxLaunch {
            onRequest = {
                drivingApi.updateRouteState(id, type, reason)
            }
            onSuccess = {
                if (it.success) {
                    routReasonModel.emit(true)
                } else {
                    routReasonModel.emit(false)
                }
            }
            onError = { routReasonModel.emit(false) }
        }
    }

    fun updateJourneyState(
        id: Int? = null, type: Int, vehicleId: Int? = null
    ) {
        // The result is discarded, so observers get no event either way.
        viewModelScope.rxLaunch {
            ignoreEx = true
            onRequest = {
                drivingApi.updateJourneyState(
                    mapOf(
                        "id" to id, "state" to type, "vehicleId" to vehicleId
                    )
                )
            }
            onSuccess = {}
            onError = {}
        }
    }
    
    fun appealJourney(journeyId: Int?, detailIds: List<Int>?, appealType: Int?) {
        viewModelScope.rxLaunch {
            // 请求在 IO 线程执行，异常转换为错误响应
            onRequest = {
                withContext(Dispatchers.IO) {
                    val body = requestBody(mutableMapOf("journeyId" to journeyId, "detailIds" to detailIds, "appealType" to appealType))
                    val ignoreMsgCode: Set<Int> = emptySet()
                    try {
                        val response = drivingApi.appealJourney(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // ignoreMsgCode is empty, so any code other than 200 shows the server
                        // message, except when that message is empty or contains "接口".
                        if (response.code != 200 && !ignoreMsgCode.contains(response.code)) {
                            if (!TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                                // This code runs on Dispatchers.IO, so the toast is posted to
                                // CoreApp's handler instead of being shown from the worker thread.
                                CoreApp.CONTEXT.sHandler.post {
                                    toast(CoreApp.CONTEXT, response.msg)
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // The text chosen here only travels in the response's message; this catch
                        // block shows no toast itself.
                        val throwMessage : String = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        // Every caught error becomes a response with code 110 and no data, so
                        // onSuccess still runs and appealRiskModel receives false rather than the
                        // failure reaching an error handler.
                        ZMResponse<Boolean>(throwMessage, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // A successful response whose data is null still reports the appeal as
                        // false.
                        appealRiskModel.emit(it.data ?: false)
                    } else {
                        appealRiskModel.emit(false)
                    }
                }
            }
        }
    }

    fun delJourney(journeyId: Int?) {
        viewModelScope.rxLaunch {
            onRequest = {
                drivingApi.delJourney(journeyId)
            }
            onSuccess = {
                if (it.isSuc) {
                    dealJourneyModel.emit(true)
                } else {
                    dealJourneyModel.emit(false)
                }
            }
            onError = {
                dealJourneyModel.emit(false)
            }
        }
    }

    //获取风险配置
    fun getAnalysisDict() {
        viewModelScope.rxLaunch {
            onRequest = {
                drivingApi.getAnalysisDict()
            }

            onSuccess = {
                if (it.isSuc) {
                    // A failed call or null data emits nothing, so riskConfigModel observers get
                    // no event in that case.
                    it.data?.let { data ->
                        riskConfigModel.emit(data)
                    }
                }
            }

            onError = {}
        }
    }

    fun journeyShare(id: String?) {
        // The result is discarded, so callers get no event whether sharing succeeded or failed.
        viewModelScope.rxLaunch {
            ignoreEx = true
            onRequest = { drivingApi.journeyShare(mapOf("id" to id)) }
            onSuccess = { }
            onError = { }
        }
    }

    fun queryHome(type: Int?, beginDate: String, endDate: String, userId: Int) {
        viewModelScope.rxLaunch {
            onRequest = {
                drivingApi.queryHome(
                    mutableMapOf(
                        "keywords" to userId,
                        "type" to type,
                        "eventDateBegin" to beginDate,
                        "eventDateEnd" to endDate
                    )
                )
            }
            // Emits only when the call succeeds and both data levels are non-null. Otherwise
            // observers get no event.
            onSuccess = {
                it.data?.let { data ->
                    it.data?.data?.let { data1 ->
                        if (it.isSuc) drivingRouteModel.emit(
                            data1
                        )
                    }
                }
            }
            onError = {}
        }

    }

    /**
     * Shared by queryJourney and queryJourneyMore, and only queryJourney resets it.
     */
    private var page = 1
    private var pageSize = 20

    fun queryJourney(type: Int?, beginDate: String, endDate: String) {
        // A fresh query always restarts at page 1. The value is read when the request runs, so the
        // first call asks for page 1 with pageSize 20.
        page = 1
        viewModelScope.rxLaunch {
            onRequest = {
                drivingApi.queryJourney(
                    mutableMapOf(
                        "eventDateBegin" to beginDate,
                        "eventDateEnd" to endDate,
                        "page" to page,
                        "pageSize" to pageSize,
                        "type" to type
                    )
                )
            }
            onSuccess = {
                if (it.isSuc) drivingRecord.emit(it.data!!)
            }
            onError = {}
        }
    }

    fun queryJourneyMore(type: Int?, beginDate: String, endDate: String) {
        // Incremented before the request, so the first call after queryJourney asks for page 2
        // with pageSize 20.
        page++
        viewModelScope.rxLaunch {
            onRequest = {
                drivingApi.queryJourney(
                    mutableMapOf(
                        "eventDateBegin" to beginDate,
                        "eventDateEnd" to endDate,
                        "page" to page,
                        "pageSize" to pageSize,
                        "type" to type
                    )
                )
            }
            onSuccess = {
                if (it.isSuc) drivingMoreRecord.emit(it.data!!)
            }
            onError = {}
        }

    }

    //行程详情
    fun queryJourneyDetail(id: Int?) {
        viewModelScope.rxLaunch {
            onRequest = {
                drivingApi.queryJourneyDetail(id)
            }
            onSuccess = {
                if (it.isSuc) {
                    routeDetailModel.emit(it.data!!)
                }
            }
            onError = {}
        }
    }
}

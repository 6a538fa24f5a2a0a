/*
 * Drives the home screen's data: each request method starts a call through rxLaunch in
 * viewModelScope and publishes the result on its own SingleEventChannel, which the screen
 * collects. List requests emit an empty list when the data is null or the call fails, so observers
 * get an event either way. The center, trend and article requests emit nothing on failure. Every
 * publish is wrapped in viewModelScope.launch, so it runs as a separate coroutine. startTimer adds
 * a once-per-second tick channel.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.viewModelScope
import com.solrino.coach.base.BaseViewModel
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.CenterBean
import com.gyf.cactus.core.bean.ScoreTrend
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.HomeTrendBean
import com.gyf.cactus.core.net.driving.bean.PeakAnnouncementDTO
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : BaseViewModel() {

    val homeBeanModel = SingleEventChannel<CenterBean?>()

    val trendModel = SingleEventChannel<HomeTrendBean?>()

    /**
     * Score-trend series for the last 7 days, last month, last 6 months and last 12 months, each
     * fed by its matching request method.
     */
    val last7Model = SingleEventChannel<List<ScoreTrend>?>()

    val lastMonthModel = SingleEventChannel<List<ScoreTrend>?>()

    val last6MonthModel = SingleEventChannel<List<ScoreTrend>?>()

    val last12MonthModel = SingleEventChannel<List<ScoreTrend>?>()

    /**
     * Shared by queryJourneyHome and queryJourneyHomeByTime, so a collector cannot tell which
     * request produced a list; whichever request finishes later is seen last.
     */
    val homeJourneyModel = SingleEventChannel<List<Records>?>()

    val articleModel = SingleEventChannel<ArticleResponse?>()

    val displayAnnouncementModel = SingleEventChannel<List<PeakAnnouncementDTO>?>()
    /**
     * Null events are dropped, so collectors see only lists, which may be empty after a failed
     * request.
     */
    val displayAnnouncements get() = displayAnnouncementModel.flow.filterNotNull()

    // An announcement whose detail page the main screen opens.
    val announcementDetailModel = SingleEventChannel<PeakAnnouncementDTO>()
    val announcementDetail get() = announcementDetailModel.flow

    /**
     * Receives Unit on each tick from startTimer.
     */
    val timerValue = SingleEventChannel<Any>()

    /**
     * fetchArticle catches its own errors and returns a response with null data, so a failed fetch
     * still reaches onSuccess and emits nothing. Example: getArticle("x") asks for page 1 with 5
     * items.
     */
    fun getArticle(content: String?, pageSize: Int = 5) {
        viewModelScope.rxLaunch<ZMResponse<ArticleResponse>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    fetchArticle(pageSize, content)
                }
            }
            onSuccess = { response ->
                response.data?.let { viewModelScope.launch { articleModel.emit(it) } }
            }
            onError = {
                it.printStackTrace()
            }
        }
    }

    fun queryJourneyHome(limit: Int) {
        viewModelScope.rxLaunch<ZMResponse<List<Records>>> {
            onRequest = {
                drivingApi.queryJourneyHome(requestBody(mapOf("limit" to limit)))
            }
            // Null data becomes an empty list, the same result a failure gives.
            onSuccess = { response ->
                viewModelScope.launch { homeJourneyModel.emit(response.data ?: emptyList()) }
            }
            onError = {
                viewModelScope.launch { homeJourneyModel.emit(emptyList()) }
            }
        }
    }

    /**
     * Both dates are put in the body as given, nulls included, under beginDate and endDate.
     */
    fun queryJourneyHomeByTime(beginDate: String?, endDate: String?) {
        viewModelScope.rxLaunch<ZMResponse<List<Records>>> {
            onRequest = {
                drivingApi.queryJourneyHomeByTime(requestBody(mapOf("beginDate" to beginDate, "endDate" to endDate)))
            }
            onSuccess = { response ->
                viewModelScope.launch { homeJourneyModel.emit(response.data ?: emptyList()) }
            }
            onError = {
                viewModelScope.launch { homeJourneyModel.emit(emptyList()) }
            }
        }
    }

    fun requestAppHomeData(city: String) {
        viewModelScope.rxLaunch<CenterBean> {
            onRequest = {
                loadCenterBean(city)
            }
            onSuccess = { onAppHomeDataLoaded(it) }
            // Errors are only printed here; no channel gets an event on failure.
            onError = {
                it.printStackTrace()
            }
        }
    }

    fun requestDisplayAnnouncements() {
        viewModelScope.rxLaunch<ZMResponse<List<PeakAnnouncementDTO>>> {
            onRequest = {
                drivingApi.listDisplayAnnouncement()
            }
            onSuccess = { response ->
                viewModelScope.launch { displayAnnouncementModel.emit(response.data ?: emptyList()) }
            }
            // A failure emits an empty list, so the announcement collector still gets a reply.
            onError = {
                viewModelScope.launch { displayAnnouncementModel.emit(emptyList()) }
            }
        }
    }

    /**
     * Same pattern as the other stat requests: null data or a failure emits an empty list.
     */
    fun requestLast12MonthData() {
        viewModelScope.rxLaunch<ZMResponse<List<ScoreTrend>>> {
            onRequest = {
                drivingApi.last12MonthsStat()
            }
            onSuccess = { response ->
                viewModelScope.launch { last12MonthModel.emit(response.data ?: emptyList()) }
            }
            onError = {
                viewModelScope.launch { last12MonthModel.emit(emptyList()) }
            }
        }
    }

    fun requestLast6MonthData() {
        viewModelScope.rxLaunch<ZMResponse<List<ScoreTrend>>> {
            onRequest = {
                drivingApi.lastSixMonthsStat()
            }
            onSuccess = { response ->
                viewModelScope.launch { last6MonthModel.emit(response.data ?: emptyList()) }
            }
            onError = {
                viewModelScope.launch { last6MonthModel.emit(emptyList()) }
            }
        }
    }

    fun requestLast7Data() {
        viewModelScope.rxLaunch<ZMResponse<List<ScoreTrend>>> {
            onRequest = {
                drivingApi.last7DaysStat()
            }
            onSuccess = { response ->
                viewModelScope.launch { last7Model.emit(response.data ?: emptyList()) }
            }
            onError = {
                viewModelScope.launch { last7Model.emit(emptyList()) }
            }
        }
    }

    fun requestLastMonthData() {
        viewModelScope.rxLaunch<ZMResponse<List<ScoreTrend>>> {
            onRequest = {
                drivingApi.lastMonthStat()
            }
            onSuccess = { response ->
                viewModelScope.launch { lastMonthModel.emit(response.data ?: emptyList()) }
            }
            onError = {
                viewModelScope.launch { lastMonthModel.emit(emptyList()) }
            }
        }
    }

    fun requestTrendData() {
        // TrendDataLoader builds the HomeTrendBean; on failure trendModel receives nothing.
        viewModelScope.rxLaunch<HomeTrendBean> {
            onRequest = {
                TrendDataLoader(this@HomeViewModel).load()
            }
            onSuccess = {
                viewModelScope.launch { trendModel.emit(it) }
            }
            onError = {
                it.printStackTrace()
            }
        }
    }

    // Collects a repeating tick flow into timerValue.
    fun startTimer() {
        // Each call starts another collector, so calling twice doubles the ticks. The loop ends
        // only when viewModelScope is cancelled, because delay is cancellable.
        viewModelScope.launch {
            flow {
                // The first tick is immediate, then roughly one per second: t = 0, 1000, 2000 ms.
                while (true) {
                    emit(Unit)
                    delay(1000)
                }
            }.collect {
                timerValue.emit(it)
            }
        }
    }

}

/*
 * Owns one Retrofit client for the assessment service and exposes each result as a MutableLiveData
 * that screens observe. Every request goes through launch, which fills a RequestCallbacks with
 * request, success and error handlers and hands them to rxLaunch in viewModelScope. request and
 * send are the two common shapes, one giving data or null and the other giving succeeded or not.
 * Several LiveData and API getters are second names for the same object, so observing either name
 * sees the same values. Paging shares the page counter between loadPage and loadMore.
 */
package app.dallatra.com.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dallatra.com.base.BaseViewModel
import app.dallatra.com.bean.dra.DRAAnalyseBean
import app.dallatra.com.bean.dra.DRACompanyBean
import app.dallatra.com.bean.dra.DRAHomeBean
import app.dallatra.com.bean.dra.DRAQuestionBean
import app.dallatra.com.bean.dra.DRAQuestionBody
import app.dallatra.com.bean.dra.DRARecordBean
import app.dallatra.com.bean.dra.DRAReportBean
import app.dallatra.com.bean.dra.DRAStatusBean
import app.dallatra.com.bean.dra.UpdateBean
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.gyf.cactus.core.ext.rxLaunch
import app.dallatra.com.bean.dra.DRADetailRecord
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.UserPrefs

/**
 * The driving risk assessment: status, home, questionnaire, journeys, analysis, company rank and
 * reports. Every request answers on its LiveData; a failed one gives null (or false).
 */
class DraViewModel : BaseViewModel() {

    /**
     * Built once per view model; the getters below return this same instance, not new clients.
     */
    val api: DraApi = ApiClientManager.buildRetrofit("/defensive-dra/").create(DraApi::class.java)
    val draApi: DraApi get() = api
    val service: DraApi get() = api
    val courseApi: DraApi get() = api

    /** Paging of the record requests; page starts at 1. */
    var page = 1
    val pageSize = 20

    val statusEvent = MutableLiveData<DRAStatusBean?>()
    /**
     * homeData receives the combined result of refresh, and homeLiveData the journey home from
     * loadJourneys; they are separate objects despite sharing a type.
     */
    val homeData = MutableLiveData<DRAHomeBean?>()
    val homeLiveData = MutableLiveData<DRAHomeBean?>()

    val basicQuestionLiveData = MutableLiveData<List<DRAQuestionBean>?>()
    val questions get() = basicQuestionLiveData
    val saveSuccess = MutableLiveData<Boolean>()
    val submitResult get() = saveSuccess

    val updateBean = MutableLiveData<UpdateBean?>()
    val updateData get() = updateBean
    val updateInfo get() = updateBean

    val companyLiveData = MutableLiveData<DRACompanyBean?>()
    val companyData get() = companyLiveData

    val recordLiveData = MutableLiveData<DRARecordBean?>()
    val firstPageLiveData = MutableLiveData<DRARecordBean?>()
    val nextPageLiveData = MutableLiveData<DRARecordBean?>()
    val journeyRecords get() = firstPageLiveData
    val moreJourneyRecords get() = nextPageLiveData
    /**
     * These Boolean LiveData start with no value, so an observer first hears from one after the
     * matching call answers.
     */
    val classifyResult = MutableLiveData<Boolean>()

    val detailRecord = MutableLiveData<DRADetailRecord?>()
    val journeyDetail get() = detailRecord

    val analyseList = MutableLiveData<List<DRAAnalyseBean>?>()
    val reportListEvent = MutableLiveData<List<DRAReportBean>?>()
    val sendResult = MutableLiveData<Boolean>()
    val buyVipSuccess = MutableLiveData<Boolean>()

    /** Runs one request built by a launch helper. */
    private fun <T> launch(block: (RequestCallbacks<T>) -> Unit) {
        // block runs at once on a fresh RequestCallbacks to set its three handlers before rxLaunch
        // starts.
        val callbacks = RequestCallbacks<T>().also(block)
        viewModelScope.rxLaunch<T> {
            onRequest = callbacks.onRequest
            onSuccess = callbacks.onSuccess
            onError = callbacks.onError
        }
    }

    /** Answers on `live` with the data of a successful response, else null. */
    private fun <T> request(live: MutableLiveData<T?>, call: suspend () -> ZMResponse<T>) {
        launch<ZMResponse<T>> {
            // Only the call itself moves to the IO dispatcher; the handlers that set live.value
            // run in the context rxLaunch gives them, and setValue requires the main thread.
            it.onRequest = { withContext(Dispatchers.IO) { call() } }
            // A response with success false also arrives here and becomes null, so observers
            // cannot tell a server refusal from a thrown error.
            it.onSuccess = { response -> live.value = if (response.success) response.data else null }
            it.onError = { live.value = null }
        }
    }

    /** Answers on `live` whether the request succeeded. */
    private fun send(live: MutableLiveData<Boolean>, call: suspend () -> ZMResponse<Any>) {
        launch<ZMResponse<Any>> {
            it.onRequest = { withContext(Dispatchers.IO) { call() } }
            it.onSuccess = { response -> live.value = response.success }
            // A thrown error and a response with success false both end as false.
            it.onError = { live.value = false }
        }
    }

    fun loadStatus() = request(statusEvent) { getUserIsFinish() }

    /** The home: status first, then the home data and the course state of that driver. */
    fun refresh() = request(homeData) {
        // The calls run one after another in one block, because the status response feeds the home
        // and course requests.
        val status = getUserIsFinish()
        val home = homeResponseRequest(status)
        home.data?.apply {
            // status and driverId are copied from the status response onto the home bean, so
            // homeData observers read them from one object; with no home data this block is
            // skipped and null reaches homeData.
            this.status = status.data?.status
            this.driverId = status.data?.driverId
            courseStatus = courseInfoRequest(status).data
        }
        home
    }

    /** Back from the background the home and the update state are read again. */
    fun onForeground() {
        // refresh and checkUpdate start as two separate requests, and neither waits for the other.
        refresh()
        checkUpdate()
    }

    fun checkUpdate() = launch(RequestUpdateLaunch(this, Build.BRAND))

    /**
     * The function reference fits because basicQuestion has the (RequestCallbacks) -> Unit shape
     * that launch expects.
     */
    fun loadQuestions() = launch(::basicQuestion)

    private fun basicQuestion(rxLaunch: RequestCallbacks<ZMResponse<List<DRAQuestionBean>>>) {
        rxLaunch.onRequest = { basicQuestionLoad() }
        rxLaunch.onSuccess = BasicQuestionSuccess(this)
        rxLaunch.onError = BasicQuestionFailure(this)
    }

    fun submitAnswers(body: DRAQuestionBody) = launch(SaveBasicQuestionLaunch(this, body))

    /**
     * Unlike request, the handlers here are separate classes that receive this view model.
     */
    fun loadCompany(id: Int?) = launch<ZMResponse<DRACompanyBean>> {
        it.onRequest = { getOrgRank(id) }
        it.onSuccess = OrgRankSuccess(this)
        it.onError = OrgRankFailure(this)
    }

    /** The assessment journeys of the DRA screen. */
    fun loadJourneys() = request(homeLiveData) { api.getJourneyHome(UserPrefs.getDriverId()) }

    /** First page of the records of one type. */
    fun loadPage(type: Int) {
        // page goes back to 1 before the request, so the next loadMore raises it to 2, whatever
        // was loaded before.
        page = 1
        request(firstPageLiveData) { getDraRecordMoreData(type) }
    }

    /** The page after the last one loaded. */
    fun loadMore(type: Int) {
        // Raised before the request and lowered again on failure; after loadPage and a failed
        // loadMore, page is back at 1, and the next loadMore raises it to 2 again.
        page++
        launch<ZMResponse<DRARecordBean>> {
            it.onRequest = { withContext(Dispatchers.IO) { getDraRecordMoreData(type) } }
            // A refusal rolls page back before posting null, just as the error handler does.
            it.onSuccess = { response ->
                if (!response.success) page--
                nextPageLiveData.value = if (response.success) response.data else null
            }
            it.onError = {
                page--
                nextPageLiveData.value = null
            }
        }
    }

    /**
     * Second names for loadPage and loadMore.
     */
    fun requestJourneys(type: Int) = loadPage(type)

    fun loadMoreJourneys(type: Int) = loadMore(type)

    fun classifyJourney(id: Long?, type: Int) = send(classifyResult) {
        api.classifyJourney(buildRequestBody(mapOf("id" to id, "type" to type)))
    }

    fun loadDetailRecord(id: Int) = request(detailRecord) { api.getJourneyDetail(id) }

    fun getJourneyDetail(id: Int) = loadDetailRecord(id)

    fun initList(token: String) = request(analyseList) { api.getAnalyseList(UserPrefs.getDriverId()) }

    /**
     * The driver id is read inside the request block, so it is whichever driver UserPrefs holds
     * when the request runs.
     */
    fun loadReportList() = request(reportListEvent) { api.getReportList(UserPrefs.getDriverId()) }

    fun sendReport(id: Int?, email: String?) = send(sendResult) {
        api.sendReport(buildRequestBody(mapOf("id" to id, "email" to email)))
    }

    /**
     * Sends only the driver id, and only the success flag reaches buyVipSuccess.
     */
    fun buyVip() = send(buyVipSuccess) {
        api.buyVip(buildRequestBody(mapOf("driverId" to UserPrefs.getDriverId())))
    }
}

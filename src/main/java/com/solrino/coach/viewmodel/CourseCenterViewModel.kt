/*
 * Turns course-service requests into one-shot events that screens collect. Each public method
 * starts a request through rxLaunch with onRequest, onSuccess and onError blocks. The callbacks
 * launch a coroutine in viewModelScope that emits onto a SingleEventChannel. List results arrive
 * as an empty list when the response has none and as null on failure; object results fall back to
 * a default-constructed bean, and booleans to false. Paged requests share one page counter:
 * first-page methods set it to 1 and More methods increment it, so a first-page call must come
 * before its More calls.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.CourseApi
import cn.evvitra.ad.inland.util.ApiClientManager as RetrofitHolder
import com.solrino.coach.base.BaseViewModel
import com.solrino.coach.viewmodel.createCertificate as requestCertificate
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.course.bean.AccidentDetail
import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestion
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordList
import com.gyf.cactus.core.net.course.bean.CoreCourseResult
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.gyf.cactus.core.net.course.bean.CourseHome
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.gyf.cactus.core.net.driving.bean.course.BackupCourse
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.launch

/**
 * Every emission is launched in viewModelScope, so no further values are emitted once that scope
 * is cancelled when the ViewModel is cleared.
 */
class CourseCenterViewModel : BaseViewModel() {

    /**
     * Built once per ViewModel with the "/ddt-course/" prefix; every request method here except
     * createCertificate goes through this one service object.
     */
    val courseApi: CourseApi = RetrofitHolder.buildRetrofit("/ddt-course/").create(CourseApi::class.java)
    /**
     * Filled by requestCourse: the list, an empty list when the response has none, or null when
     * the call fails.
     */
    val courseModel: SingleEventChannel<List<CourseHome>?> = SingleEventChannel<List<CourseHome>?>()
    /**
     * Filled by getCourseIndex, with the same empty-list and null convention as courseModel.
     */
    val accidentHomeModel: SingleEventChannel<List<AccidentHome>?> = SingleEventChannel<List<AccidentHome>?>()
    /**
     * Filled only by getVideo and only with non-null data; null data and failures go to
     * errorStatus instead, so this channel never carries null.
     */
    val accidentVideoModel: SingleEventChannel<AccidentDetail?> = SingleEventChannel<AccidentDetail?>()
    /**
     * Filled by getVideoMore: data on success, null on failure, and nothing at all when a success
     * carries no data.
     */
    val accidentVideoMoreModel: SingleEventChannel<AccidentDetail?> = SingleEventChannel<AccidentDetail?>()
    /**
     * Filled by learningStartById, with null data turned into an empty string; failures emit
     * nothing here, so a collector gets no signal on error.
     */
    val accidentStartModel: SingleEventChannel<String?> = SingleEventChannel<String?>()
    val accidentCompleteModel: SingleEventChannel<String?> = SingleEventChannel<String?>()
    /**
     * Declared var, so the channel instance can be replaced; each emission goes to whatever
     * instance the field holds when the callback runs.
     */
    var trafficRulersModel = SingleEventChannel<List<TrafficRulersBean>?>()
    /**
     * Filled by getTrafficRulersQuestion, with the same empty-list and null convention as the
     * other list channels.
     */
    var trafficRulersQuestionModel = SingleEventChannel<List<TrafficRulersQuestion>?>()

    /**
     * Only getVideo emits here, and only true, both for a failed call and for a success without
     * data.
     */
    val errorStatus: SingleEventChannel<Boolean> = SingleEventChannel<Boolean>()

    /**
     * Shared by getCoreCourseHome and getCoreCourseUnLearn, so a screen that uses both sees both
     * results on this one channel.
     */
    val courseHomeModel: SingleEventChannel<CoreCourseVideoBean?> = SingleEventChannel<CoreCourseVideoBean?>()

    val courseDetailModel: SingleEventChannel<CoreCourseDetailBean?> = SingleEventChannel<CoreCourseDetailBean?>()

    /**
     * Filled by the single-answer coreCourseAnswer: true only when data is exactly true; false,
     * null data and failure all give false.
     */
    val courseAnswerModel: SingleEventChannel<Boolean> = SingleEventChannel<Boolean>()

    val courseStatusModel: SingleEventChannel<Boolean> = SingleEventChannel<Boolean>()

    val courseQuestionModel: SingleEventChannel<CoreCourseQuestion?> =
        SingleEventChannel<CoreCourseQuestion?>()

    /**
     * Filled by the list overload of coreCourseAnswer with the scored result, or null on failure.
     */
    val courseQuestionResultModel: SingleEventChannel<CoreCourseResult?> =
        SingleEventChannel<CoreCourseResult?>()

    val courseQuestionListModel: SingleEventChannel<CoreCourseRecordList?> =
        SingleEventChannel<CoreCourseRecordList?>()

    /**
     * No method in this class emits here directly; createCertificate hands this ViewModel to its
     * handler objects.
     */
    val courseLicenseStatusModel: SingleEventChannel<Boolean> = SingleEventChannel<Boolean>()

    val courseLicenseListModel: SingleEventChannel<CoreCourseLicenseBean?> =
        SingleEventChannel<CoreCourseLicenseBean?>()

    val courseLicenseListMoreModel: SingleEventChannel<CoreCourseLicenseBean?> =
        SingleEventChannel<CoreCourseLicenseBean?>()

    /**
     * First-page channel for four requests: getSuppCourseDetailList, requestCoreCourseV2,
     * requestCoreCourseV2Home and requestSubCourseV2.
     */
    val courseV2Model: SingleEventChannel<CoreCourseResultV2?> =
        SingleEventChannel<CoreCourseResultV2?>()

    /**
     * Next-page channel for getSuppCourseDetailListMore, requestCoreCourseV2More and
     * requestSubCourseV2More.
     */
    val courseV2MoreModel: SingleEventChannel<CoreCourseResultV2?> =
        SingleEventChannel<CoreCourseResultV2?>()

    val coreCourseStatusModel: SingleEventChannel<Boolean> = SingleEventChannel<Boolean>()
    val backupCourseModel = SingleEventChannel<List<BackupCourse>?>()


    /**
     * Null and empty data both become an empty list, so collectors can tell "nothing offered"
     * apart from a failure, which emits null.
     */
    fun getSuppCourseList() {
        viewModelScope.rxLaunch<ZMResponse<List<BackupCourse>>> {
            onRequest = {
                courseApi.getSuppCourseList()
            }
            onSuccess = {
                viewModelScope.launch {
                    // Emitting runs in a coroutine launched from the callback, so it happens after
                    // the callback returns and only while viewModelScope is active.
                    val data = it.data
                    if (data.isNullOrEmpty()) {
                        backupCourseModel.emit(listOf())
                    } else {
                        backupCourseModel.emit(data)
                    }
                }
            }
            onError = {
                viewModelScope.launch { backupCourseModel.emit(null) }
            }
        }
    }


    // Paging state shared by the list requests; "More" requests advance the page.
    internal var page = 1
    /**
     * Fixed size for every paged request. Example: requestLicense, then two requestLicenseMore
     * calls, request pages 1, 2 and 3 with 20 each.
     */
    internal var pageSize = 20
    /**
     * Setting page to 1 also restarts paging for every other list, because all of them share this
     * one counter.
     */
    fun getSuppCourseDetailList(suppId: Int?) {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            // The block reads the page property rather than a copy, so it uses whatever value page
            // holds when the block runs.
            onRequest = {
                courseApi.getDrivingDetailList(suppId, page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseV2Model.emit(it.data ?: CoreCourseResultV2())
                }
            }
            onError = {
                viewModelScope.launch { courseV2Model.emit(null) }
            }
        }
    }

    /**
     * Increments before requesting: after a first-page call page is 1, so the first More call asks
     * for page 2. A failure does not move page back, so the next More call asks for the page after
     * that.
     */
    fun getSuppCourseDetailListMore(suppId: Int?) {
        page++
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            onRequest = {
                courseApi.getDrivingDetailList(suppId, page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    // A success without data still emits an empty result rather than null, so null
                    // on this channel means only a failed call.
                    courseV2MoreModel.emit(it.data ?: CoreCourseResultV2())
                }
            }
            onError = {
                viewModelScope.launch { courseV2MoreModel.emit(null) }
            }
        }
    }


    /** The result goes to courseLicenseStatusModel. */
    fun createCertificate() {
        // The result body is never read here. The imported createCertificate is aliased as
        // requestCertificate because inside this class a plain createCertificate() call would
        // resolve to this member function.
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                requestCertificate()
            }
            // The outcome is handled by separate handler objects that receive this ViewModel, so
            // what reaches its channels is decided in those classes.
            onSuccess = CreateCertificateSuccessHandler(this@CourseCenterViewModel)
            onError = CreateCertificateErrorHandler(this@CourseCenterViewModel)
        }
    }

    /**
     * Uses the same list convention: an empty list when the response has none, null on failure.
     */
    fun getTrafficRulersIndex() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficRulersBean>>> {
            onRequest = {
                courseApi.getTrafficRulersIndex()
            }
            onSuccess = {
                viewModelScope.launch {
                    val data = it.data
                    if (data.isNullOrEmpty()) {
                        trafficRulersModel.emit(listOf())
                    } else {
                        trafficRulersModel.emit(data)
                    }
                }
            }
            onError = {
                viewModelScope.launch { trafficRulersModel.emit(null) }
            }
        }
    }


    /**
     * Collectors cannot tell a failed check from a negative answer, because both emit false.
     */
    fun checkCourse() {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                courseApi.checkCourse()
            }
            onSuccess = {
                viewModelScope.launch {
                    courseStatusModel.emit(it.data == true)
                }
            }
            onError = {
                viewModelScope.launch {
                    courseStatusModel.emit(false)
                }
            }
        }
    }


    /**
     * Sets page to 1 although this request sends no page, so a following getVideoMore asks
     * getVideoList for page 2.
     */
    fun getVideo(search: Int?) {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<AccidentDetail>> {
            onRequest = {
                courseApi.getVideo(search)
            }
            onSuccess = {
                viewModelScope.launch {
                    val data = it.data
                    if (data != null) {
                        accidentVideoModel.emit(data)
                    } else {
                        // A success without data is reported the same way as a failure.
                        errorStatus.emit(true)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    errorStatus.emit(true)
                }
            }
        }
    }

    fun getVideoMore(search: Int?) {
        page++
        viewModelScope.rxLaunch<ZMResponse<AccidentDetail>> {
            onRequest = {
                courseApi.getVideoList(search, page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    val data = it.data
                    // Nothing is emitted when data is null, so the collector gets no event for an
                    // empty success.
                    if (data != null) {
                        accidentVideoMoreModel.emit(data)
                    }
                }
            }
            onError = {
                viewModelScope.launch { accidentVideoMoreModel.emit(null) }
            }
        }
    }

    /**
     * The result goes to accidentHomeModel, not courseModel, using the empty-list and null
     * convention.
     */
    fun getCourseIndex() {
        viewModelScope.rxLaunch<ZMResponse<List<AccidentHome>>> {
            onRequest = {
                courseApi.getCourseIndex()
            }
            onSuccess = {
                viewModelScope.launch {
                    val data = it.data
                    if (data.isNullOrEmpty()) {
                        accidentHomeModel.emit(listOf())
                    } else {
                        accidentHomeModel.emit(data)
                    }
                }
            }
            onError = {
                viewModelScope.launch { accidentHomeModel.emit(null) }
            }
        }
    }


    /**
     * The id is passed on unchanged, even when it is null.
     */
    fun getTrafficRulersQuestion(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficRulersQuestion>>> {
            onRequest = {
                courseApi.getTrafficRulersQuestion(id)
            }
            onSuccess = {
                viewModelScope.launch {
                    val data = it.data
                    if (data.isNullOrEmpty()) {
                        trafficRulersQuestionModel.emit(listOf())
                    } else {
                        trafficRulersQuestionModel.emit(data)
                    }
                }
            }
            onError = {
                viewModelScope.launch { trafficRulersQuestionModel.emit(null) }
            }
        }
    }


    /**
     * Only successes are reported, through accidentStartModel; the empty error block means a
     * failure leaves collectors waiting.
     */
    fun learningStartById(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<String>> {
            onRequest = {
                courseApi.learningStartById(id)
            }
            onSuccess = {
                viewModelScope.launch {
                    accidentStartModel.emit(it.data ?: "")
                }
            }
            onError = {
            }
        }
    }

    /**
     * Mirrors learningStartById but reports through accidentCompleteModel; failures are likewise
     * not emitted.
     */
    fun learningComplete(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<String>> {
            onRequest = {
                courseApi.learningCompleteById(id)
            }
            onSuccess = {
                viewModelScope.launch {
                    accidentCompleteModel.emit(it.data ?: "")
                }
            }
            onError = {
            }
        }
    }

    /**
     * Fire-and-forget: both callbacks are empty, so no channel reports whether the record was
     * saved.
     */
    fun saveQuestionRecord(
        trafficRegulationId: Int?,
        regulationOptionId: Int?,
        isRight: Int?
    ) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                courseApi.saveQuestionRecord(trafficRegulationId, regulationOptionId, isRight)
            }
            onSuccess = {

            }
            onError = {
            }
        }
    }

    /**
     * description: 核心网课
     */
    fun getCoreCourseHome(type: Int) {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseVideoBean>> {
            onRequest = {
                courseApi.getCoreCourseHome(type)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseHomeModel.emit(it.data ?: CoreCourseVideoBean())
                }
            }
            onError = {
                viewModelScope.launch { courseHomeModel.emit(null) }
            }
        }
    }

    /**
     * Emits to the same courseHomeModel as getCoreCourseHome, with the same default-bean and
     * null-on-failure convention.
     */
    fun getCoreCourseUnLearn(type: Int) {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseVideoBean>> {
            onRequest = {
                courseApi.getCoreCourseUnLearn(type)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseHomeModel.emit(it.data ?: CoreCourseVideoBean())
                }
            }
            onError = {
                viewModelScope.launch { courseHomeModel.emit(null) }
            }
        }
    }


    /**
     * Null data becomes an empty CoreCourseDetailBean, so null on courseDetailModel means only a
     * failed call.
     */
    fun getCoreCourseDetail(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseDetailBean>> {
            onRequest = {
                courseApi.getCoreCourseDetail(id)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseDetailModel.emit(it.data ?: CoreCourseDetailBean())
                }
            }
            onError = {
                viewModelScope.launch { courseDetailModel.emit(null) }
            }
        }
    }

    /**
     * Fire-and-forget like saveQuestionRecord: the Boolean result is not read and nothing is
     * emitted.
     */
    fun saveRecord(courseId: Int, status: Int) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                courseApi.saveRecord(courseId, status)
            }
            onSuccess = {

            }
            onError = {

            }
        }
    }


    /**
     * The result goes to courseQuestionListModel, with an empty CoreCourseRecordList when no data
     * comes back.
     */
    fun coreCourseScoreList() {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseRecordList>> {
            onRequest = {
                courseApi.coreCourseScoreList()
            }
            onSuccess = {
                viewModelScope.launch {
                    courseQuestionListModel.emit(it.data ?: CoreCourseRecordList())
                }
            }
            onError = {
                viewModelScope.launch { courseQuestionListModel.emit(null) }
            }
        }
    }

    /**
     * Fetches through coreCourseFreeQuestion and emits onto courseQuestionModel, with a default
     * CoreCourseQuestion when data is null.
     */
    fun coreQuestionList() {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseQuestion>> {
            onRequest = {
                courseApi.coreCourseFreeQuestion()
            }
            onSuccess = {
                viewModelScope.launch {
                    courseQuestionModel.emit(it.data ?: CoreCourseQuestion())
                }
            }
            onError = {
                viewModelScope.launch { courseQuestionModel.emit(null) }
            }
        }
    }

    /**
     * The service call takes userQuOption before mediaType, which is a different order from this
     * method's parameters; every argument may be null and is passed on unchanged.
     */
    fun coreCourseAnswer(
        categoryId: Int? = null,
        quId: Int? = null,
        quSelectType: Int? = null,
        mediaType: Int? = null,
        userQuOption: MutableSet<String>? = null
    ) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                courseApi.coreCourseAnswer(
                    categoryId,
                    quId,
                    quSelectType,
                    userQuOption,
                    mediaType
                )
            }
            onSuccess = {
                viewModelScope.launch {
                    courseAnswerModel.emit(it.data == true)
                }
            }
            onError = {
                viewModelScope.launch { courseAnswerModel.emit(false) }
            }
        }
    }

    /**
     * Sends a batch of answers in one call; the scored result goes to courseQuestionResultModel,
     * while the single-answer overload reports only a Boolean.
     */
    fun coreCourseAnswer(list: MutableList<CoreAnswerBody>? = null) {
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResult>> {
            onRequest = {
                courseApi.coreCourseAnswerList(list)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseQuestionResultModel.emit(it.data ?: CoreCourseResult())
                }
            }
            onError = {
                viewModelScope.launch { courseQuestionResultModel.emit(null) }
            }
        }
    }

    /**
     * Loads the course home list onto courseModel: empty list for no data, null on failure.
     */
    fun requestCourse() {
        viewModelScope.rxLaunch<ZMResponse<List<CourseHome>>> {
            onRequest = {
                courseApi.requestCourse()
            }
            onSuccess = {
                viewModelScope.launch {
                    val data = it.data
                    if (data.isNullOrEmpty()) {
                        courseModel.emit(listOf())
                    } else {
                        courseModel.emit(data)
                    }
                }
            }
            onError = {
                viewModelScope.launch { courseModel.emit(null) }
            }
        }
    }

    /**
     * Starts the license list at page 1; the result goes to courseLicenseListModel, separate from
     * the More channel.
     */
    fun requestLicense() {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseLicenseBean>> {
            onRequest = {
                courseApi.requestLicenseCourse(page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseLicenseListModel.emit(it.data ?: CoreCourseLicenseBean())
                }
            }
            onError = {
                viewModelScope.launch { courseLicenseListModel.emit(null) }
            }
        }
    }

    /**
     * Continues from the current page, which any other first-page call may have set back to 1 in
     * between.
     */
    fun requestLicenseMore() {
        page++
        viewModelScope.rxLaunch<ZMResponse<CoreCourseLicenseBean>> {
            onRequest = {
                courseApi.requestLicenseCourse(page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseLicenseListMoreModel.emit(it.data ?: CoreCourseLicenseBean())
                }
            }
            onError = {
                viewModelScope.launch { courseLicenseListMoreModel.emit(null) }
            }
        }
    }

    /**
     * Loads the first page of core courses onto the shared courseV2Model.
     */
    fun requestCoreCourseV2() {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            onRequest = {
                courseApi.requestCoreCourseV2(page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseV2Model.emit(it.data ?: CoreCourseResultV2())
                }
            }
            onError = {
                viewModelScope.launch { courseV2Model.emit(null) }
            }
        }
    }

    /**
     * Uses the same request as requestCoreCourseV2, but with the advanced page, and emits onto
     * courseV2MoreModel.
     */
    fun requestCoreCourseV2More() {
        page++
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            onRequest = {
                courseApi.requestCoreCourseV2(page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseV2MoreModel.emit(it.data ?: CoreCourseResultV2())
                }
            }
            onError = {
                viewModelScope.launch { courseV2MoreModel.emit(null) }
            }
        }
    }

    /**
     * Same request, page reset and channel as requestCoreCourseV2, so collectors of courseV2Model
     * cannot tell which of the two ran.
     */
    fun requestCoreCourseV2Home() {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            onRequest = {
                courseApi.requestCoreCourseV2(page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseV2Model.emit(it.data ?: CoreCourseResultV2())
                }
            }
            onError = {
                viewModelScope.launch { courseV2Model.emit(null) }
            }
        }
    }

    /**
     * Loads the first page of the sub-course list onto courseV2Model, the channel also used by the
     * core-course and supp-course lists.
     */
    fun requestSubCourseV2() {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            onRequest = {
                courseApi.requestSubCourseV2(page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseV2Model.emit(it.data ?: CoreCourseResultV2())
                }
            }
            onError = {
                viewModelScope.launch { courseV2Model.emit(null) }
            }
        }
    }

    /**
     * Advances the shared page and emits onto courseV2MoreModel; the sub-course page count holds
     * only if no other first-page call has run since requestSubCourseV2.
     */
    fun requestSubCourseV2More() {
        page++
        viewModelScope.rxLaunch<ZMResponse<CoreCourseResultV2>> {
            onRequest = {
                courseApi.requestSubCourseV2(page, pageSize)
            }
            onSuccess = {
                viewModelScope.launch {
                    courseV2MoreModel.emit(it.data ?: CoreCourseResultV2())
                }
            }
            onError = {
                viewModelScope.launch { courseV2MoreModel.emit(null) }
            }
        }
    }
}

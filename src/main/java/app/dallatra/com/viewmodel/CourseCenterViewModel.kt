/*
 * Sends course requests to a remote service and hands the results to the UI as live events. Each
 * public method builds a parameter map that includes the driver id from UserPrefs, turns it into a
 * request body, and calls courseApi on the IO dispatcher inside rxLaunch. A non-200 code posts the
 * server message as a toast on the main thread. Any thrown error is turned into a ZMResponse with
 * code 110 and a readable message instead of being rethrown. The success and error handlers then
 * publish data, null or false to the matching SingleLiveEvent, and the home and unlearned-course
 * calls share courseVideoLiveData.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import api.CourseApi
import app.dallatra.com.base.BaseViewModel
import app.dallatra.com.bean.dra.CoreCourseDetailBean
import app.dallatra.com.bean.dra.CoreCourseVideoBean
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import cn.evvitra.ad.inland.util.ApiClientManager as RetrofitHolder
import com.velviren.core.CoreApp
import com.velviren.core.ext.mainHandler
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.UserPrefs
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Holds one Retrofit service and four event streams; results arrive only asynchronously, so
 * callers observe the streams and then call the request methods.
 */
class CourseCenterViewModel : BaseViewModel() {
    var pageNum = 1
    var pageSize = 20

    /**
     * Built once, when the view model is constructed, from the path segment passed to
     * buildRetrofit, so every request method here reuses the same service instance.
     */
    val courseApi: CourseApi = RetrofitHolder.buildRetrofit("/defensive-course/").create(CourseApi::class.java)

    /**
     * Written by both getCoreCourseHome and getCoreCourseUnLearn, so its current value comes from
     * whichever of the two handlers ran last.
     */
    val courseVideoLiveData: SingleLiveEvent<CoreCourseVideoBean> = SingleLiveEvent()
    val courseDetailLiveData: SingleLiveEvent<CoreCourseDetailBean> = SingleLiveEvent()
    /**
     * Holds true only when the answer response's data is true; null data, including every
     * converted failure, becomes false.
     */
    val answerLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val stateLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * 提交课程答题
     */
    fun coreCourseAnswer(
        /*
        课程Id
         */
        categoryId: Int? = null,
        /*
        试题id
         */
        quId: Int? = null,
        /*
        试题类型
         */
        quSelectType: Int? = null,
        /*
        媒体类型
         */
        mediaType: Int? = null,
        /*
        答案
         */
        userQuOption: Set<String>? = null,
    ) {
        // The IO block returns a ZMResponse on every path, because the catch below turns
        // exceptions into a response, so nothing thrown inside the try leaves onRequest.
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    try {
                        val map = mapOf(
                            /*
                            课程Id
                             */
                            "categoryId" to categoryId,
                            /*
                            试题id
                             */
                            "quId" to quId,
                            /*
                            试题类型
                             */
                            "quSelectType" to quSelectType,
                            /*
                            答案
                             */
                            "userQuOption" to userQuOption,
                            /*
                            媒体类型
                             */
                            "mediaType" to mediaType,
                            /*
                            司机Id
                             */
                            "driverId" to UserPrefs.getCompId(),

                            )
                        val zmResponse: ZMResponse<Boolean> = courseApi.submitQuAnswer(
                            buildRequestBody(map)
                        )
                        // Only the code field is checked here, and the response is still returned
                        // afterwards, so a request rejected with code 500 shows the toast and is
                        // also passed on to rxLaunch.
                        if (zmResponse.code != 200) {
                            val msg = zmResponse.msg
                            // The toast is posted to the main thread because this block runs on
                            // Dispatchers.IO; a null or empty message is skipped by
                            // TextUtils.isEmpty, so no blank toast appears.
                            mainHandler.post {
                                if (!TextUtils.isEmpty(msg)) {
                                    showToast(CoreApp.context, msg)
                                }
                            }
                        }
                        // Logs only the numeric code under the zmResponse tag, not the payload.
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        zmResponse
                    } catch (e: Throwable) {
                        Log.e("zmResponse", "error = ${e}", e)
                        // Starts empty so that cancellation, which the branch below leaves
                        // untouched, yields a response with an empty message. On the JVM the
                        // coroutine CancellationException is this same java.util.concurrent type,
                        // and catching Throwable means cancellation lands here too.
                        var errMsg = ""
                        // Maps the exception type to a user-facing message. HTTP errors and
                        // refused connections share one text, while timeouts and Gson parse errors
                        // each get their own. Anything else falls back to the exception message or
                        // "No Message Error". Example: a SocketTimeoutException yields the timeout
                        // text and a response with code 110 and null data, which the onSuccess
                        // handler below maps to false.
                        if (e is HttpException || e is ConnectException) {
                            errMsg = "网络连接失败，请稍后尝试"
                        } else if (e is SocketTimeoutException) {
                            errMsg = "网络连接超时"
                        } else if (e is JsonParseException) {
                            errMsg = "数据解析异常"
                        } else if (e is CancellationException) {
                            //不处理CancellationException类型异常，这是一个正常行为
                        } else {
                            errMsg = e.message?:"No Message Error"
                        }
                        // 请求异常时返回带错误信息的响应
                        ZMResponse(errMsg, 110, null, null, null)
                    }
                }
            }
            // it.data is nullable, so a missing result counts the same as a wrong answer; neither
            // code nor success is consulted here.
            onSuccess = {
                answerLiveData.value = it.data ?: false
            }
            // Errors also report false, so observers need only a true/false branch.
            onError = {
                answerLiveData.value = false
            }
        }
    }

    /**
     *  获取课程首页数据
     */
    fun getCoreCourseHome(
        /*
        类型
         */
        type: Int,
    ) {
        // Follows the same request pattern as coreCourseAnswer, sending the type and driver id and
        // expecting a CoreCourseVideoBean.
        viewModelScope.rxLaunch<ZMResponse<CoreCourseVideoBean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    try {
                        val map = mapOf(
                            /*
                            类型
                             */
                            "type" to type,
                            /*
                            司机Id
                             */
                            "driverId" to UserPrefs.getCompId(),
                        )
                        val zmResponse: ZMResponse<CoreCourseVideoBean> = courseApi.getCourseAdvance(
                            buildRequestBody(map)
                        )
                        // A non-200 code only triggers the toast. Which branch of onSuccess runs
                        // is decided later by the separate success flag.
                        if(zmResponse.code != 200){
                            val msg = zmResponse.msg
                            mainHandler.post {
                                if (!TextUtils.isEmpty(msg)) {
                                    showToast(CoreApp.context, msg)
                                }
                            }
                        }
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        zmResponse
                    } catch (e: Throwable) {
                        Log.e("zmResponse", "error = ${e}", e)
                        var errMsg = ""
                        if (e is HttpException || e is ConnectException) {
                            errMsg = "网络连接失败，请稍后尝试"
                        } else if (e is SocketTimeoutException) {
                            errMsg = "网络连接超时"
                        } else if (e is JsonParseException) {
                            errMsg = "数据解析异常"
                        } else if (e is CancellationException) {
                            //不处理CancellationException类型异常，这是一个正常行为
                        } else {
                            errMsg = e.message?:"No Message Error"
                        }
                        // This response's data is null, so either branch of onSuccess publishes
                        // null for it.
                        ZMResponse(errMsg, 110, null, null, null)
                    }
                }
            }
            // Publishes the bean only when success is set and null otherwise. Observers therefore
            // see null both for a rejection by the server and for a converted network failure.
            onSuccess = {
                if (it.success) {
                    courseVideoLiveData.value = it.data
                } else {
                    courseVideoLiveData.value = null
                }
            }
            // Errors also publish null, matching the unsuccessful branch above.
            onError = {
                courseVideoLiveData.value = null
            }
        }
    }

    /**
     *  获取课程详情
     */
    fun getCoreCourseDetail(
        /*
        课程Id
         */
        id: Int?,
    ) {
        // Looks up one course by id, sent as categoryId. A null id is still placed in the map, and
        // how it is encoded depends on buildRequestBody.
        viewModelScope.rxLaunch<ZMResponse<CoreCourseDetailBean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    try {
                        val map = mapOf(
                            /*
                            课程Id
                             */
                            "categoryId" to id,
                            /*
                            司机Id
                             */
                            "driverId" to UserPrefs.getCompId(),
                        )
                        // Expects a CoreCourseDetailBean; code and exception handling mirror the
                        // other methods, and converted failures again carry code 110 and null
                        // data.
                        val zmResponse: ZMResponse<CoreCourseDetailBean> = courseApi.getCourseDetail(
                            buildRequestBody(map)
                        )
                        if(zmResponse.code != 200){
                            val msg = zmResponse.msg
                            mainHandler.post {
                                if (!TextUtils.isEmpty(msg)) {
                                    showToast(CoreApp.context, msg)
                                }
                            }
                        }
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        zmResponse
                    } catch (e: Throwable) {
                        Log.e("zmResponse", "error = ${e}", e)
                        var errMsg = ""
                        if (e is HttpException || e is ConnectException) {
                            errMsg = "网络连接失败，请稍后尝试"
                        } else if (e is SocketTimeoutException) {
                            errMsg = "网络连接超时"
                        } else if (e is JsonParseException) {
                            errMsg = "数据解析异常"
                        } else if (e is CancellationException) {
                            //不处理CancellationException类型异常，这是一个正常行为
                        } else {
                            errMsg = e.message?:"No Message Error"
                        }
                        ZMResponse(errMsg, 110, null, null, null)
                    }
                }
            }
            // Uses the same success rule as the home request but writes courseDetailLiveData,
            // which no other method touches.
            onSuccess = {
                if (it.success) {
                    courseDetailLiveData.value = it.data
                } else {
                    courseDetailLiveData.value = null
                }
            }
            onError = {
                courseDetailLiveData.value = null
            }
        }
    }

    /**
     *  获取未学习的课程
     */
    fun getCoreCourseUnLearn(
        /*
        类型
         */
        type: Int,
    ) {
        // Fetches not-yet-learned courses for the given type into courseVideoLiveData, the same
        // event getCoreCourseHome uses, so an observer cannot tell the two sources apart from the
        // value alone.
        viewModelScope.rxLaunch<ZMResponse<CoreCourseVideoBean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    try {
                        val map = mapOf(
                            /*
                            类型
                             */
                            "type" to type,
                            /*
                            司机Id
                             */
                            "driverId" to UserPrefs.getCompId(),
                        )
                        // UserPrefs.getCompId is read at call time, so a change of driver takes
                        // effect on the next request.
                        val zmResponse: ZMResponse<CoreCourseVideoBean> = courseApi.getCourseUnLearn(buildRequestBody(map))
                        if(zmResponse.code != 200){
                            val msg = zmResponse.msg
                            mainHandler.post {
                                if (!TextUtils.isEmpty(msg)) {
                                    showToast(CoreApp.context, msg)
                                }
                            }
                        }
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        zmResponse
                    } catch (e: Throwable) {
                        Log.e("zmResponse", "error = ${e}", e)
                        var errMsg = ""
                        if (e is HttpException || e is ConnectException) {
                            errMsg = "网络连接失败，请稍后尝试"
                        } else if (e is SocketTimeoutException) {
                            errMsg = "网络连接超时"
                        } else if (e is JsonParseException) {
                            errMsg = "数据解析异常"
                        } else if (e is CancellationException) {
                            //不处理CancellationException类型异常，这是一个正常行为
                        } else {
                            errMsg = e.message?:"No Message Error"
                        }
                        ZMResponse(errMsg, 110, null, null, null)
                    }
                }
            }
            // Publishes null for an unsuccessful response, replacing whatever the home request
            // last published on the shared event.
            onSuccess = {
                if (it.success) {
                    courseVideoLiveData.value = it.data
                } else {
                    courseVideoLiveData.value = null
                }
            }
            onError = {
                courseVideoLiveData.value = null
            }
        }
    }
}

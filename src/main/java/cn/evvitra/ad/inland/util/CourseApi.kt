/*
 * Declares the course back end's calls as Retrofit suspend functions. They cover supplementary
 * courses, certificates, traffic-regulation questions, accident videos, core course categories,
 * details, records and answers, and the course index. Each call decodes its body into a
 * ZMResponse. As with any Retrofit suspend function not returning Response, a non-2xx status is
 * thrown as an HttpException rather than returned. Several paths are declared under two names with
 * identical parameters, so either name sends the same request.
 */
package cn.evvitra.ad.inland.util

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
import com.gyf.cactus.core.net.course.bean.RecordBody
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.gyf.cactus.core.net.driving.bean.course.BackupCourse
import com.velviren.core.network.ZMResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Course service, created on the Retrofit instance ApiClientManager.buildRetrofit("/ddt-course/") builds; the
 * paths are relative to that base. Where a call comes both with plain arguments and with a JSON body built
 * from the same keys, the plain form sends them as query parameters of the same path.
 */
interface CourseApi {

    @GET("api/app/suppCourse/getSuppCourseList")
    suspend fun getSuppCourseList(): ZMResponse<List<BackupCourse>>

    @GET("api/app/suppCourse/getSuppCourseDetailList")
    suspend fun getDrivingDetailList(
        @Query("suppId") suppId: Int?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ZMResponse<CoreCourseResultV2>

    /**
     * Same path as getDrivingDetailList, but the caller builds the JSON body itself.
     */
    @POST("api/app/suppCourse/getSuppCourseDetailList")
    suspend fun getSuppCourseDetailList(@Body body: RequestBody): ZMResponse<CoreCourseResultV2>

    /**
     * Without nickName; Kotlin allows this overload because the parameter lists differ.
     */
    @GET("api/app/certificate/createCertificate")
    suspend fun createCertificate(): ZMResponse<Any>

    /**
     * A null nickName is dropped, so that request matches the no-argument overload.
     */
    @GET("api/app/certificate/createCertificate")
    suspend fun createCertificate(@Query("nickName") nickName: String?): ZMResponse<Any>

    @POST("api/app/certificate/certificateList")
    suspend fun certificateList(@Body body: RequestBody): ZMResponse<CoreCourseLicenseBean>

    @GET("api/app/certificate/certificateList")
    suspend fun requestLicenseCourse(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ZMResponse<CoreCourseLicenseBean>

    @GET("api/app/trafficRegulation/getIndex")
    suspend fun getTrafficRulersIndex(): ZMResponse<List<TrafficRulersBean>>

    /**
     * Identical request to getRegulationByType below; both names hit the same path with the same
     * id.
     */
    @GET("api/app/trafficRegulation/getRegulationByType")
    suspend fun getTrafficRulersQuestion(@Query("id") id: Int?): ZMResponse<List<TrafficRulersQuestion>>

    @GET("api/app/trafficRegulation/getRegulationByType")
    suspend fun getRegulationByType(@Query("id") id: Int?): ZMResponse<List<TrafficRulersQuestion>>

    @GET("api/app/course/checkCourse")
    suspend fun checkCourse(): ZMResponse<Boolean>

    /**
     * Search only, without paging parameters; getVideoList below adds page and pageSize on the
     * same path.
     */
    @GET("api/app/accident/getVideo")
    suspend fun getVideo(@Query("search") search: Int?): ZMResponse<AccidentDetail>

    /**
     * The RecordBody object is serialized by the Retrofit instance's converter rather than
     * prebuilt by the caller.
     */
    @POST("api/app/accident/getVideo")
    suspend fun getVideo(@Body recordBody: RecordBody): ZMResponse<AccidentDetail>

    @GET("api/app/accident/getVideo")
    suspend fun getVideoList(
        @Query("search") search: Int?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ZMResponse<AccidentDetail>

    /**
     * Same request as getAccidentIndex; the two names are interchangeable.
     */
    @GET("api/app/accident/getIndex")
    suspend fun getCourseIndex(): ZMResponse<List<AccidentHome>>

    @GET("api/app/accident/getIndex")
    suspend fun getAccidentIndex(): ZMResponse<List<AccidentHome>>

    @GET("api/app/accident/learningStart")
    suspend fun learningStartById(@Query("id") id: Int?): ZMResponse<String>

    /**
     * Same path and parameter as learningComplete below.
     */
    @GET("api/app/accident/learningComplete")
    suspend fun learningCompleteById(@Query("id") id: Int?): ZMResponse<String>

    @GET("api/app/accident/learningComplete")
    suspend fun learningComplete(@Query("id") id: Int?): ZMResponse<String>

    /**
     * All three values are nullable, and any null one is left out of the query.
     */
    @GET("api/app/trafficRegulation/saveQuestionRecord")
    suspend fun saveQuestionRecord(
        @Query("trafficRegulationId") trafficRegulationId: Int?,
        @Query("regulationOptionId") regulationOptionId: Int?,
        @Query("isRight") isRight: Int?
    ): ZMResponse<Any>

    @POST("api/app/trafficRegulation/saveQuestionRecord")
    suspend fun saveQuestionRecord(@Body body: RequestBody): ZMResponse<Any>

    @GET("api/app/coreCourse/getCategoryList")
    suspend fun getCoreCourseHome(@Query("type") type: Int): ZMResponse<CoreCourseVideoBean>

    @POST("api/app/coreCourse/getCategoryList")
    suspend fun getCoreCourseCategoryList(@Body body: RequestBody): ZMResponse<CoreCourseVideoBean>

    @GET("api/app/coreCourse/getUnLearn")
    suspend fun getCoreCourseUnLearn(@Query("type") type: Int): ZMResponse<CoreCourseVideoBean>

    @POST("api/app/coreCourse/getUnLearn")
    suspend fun getCoreCourseUnLearn(@Body body: RequestBody): ZMResponse<CoreCourseVideoBean>

    @GET("api/app/coreCourse/getDetail")
    suspend fun getCoreCourseDetail(@Query("id") id: Int?): ZMResponse<CoreCourseDetailBean>

    @POST("api/app/coreCourse/getDetail")
    suspend fun getCoreCourseDetail(@Body body: RequestBody): ZMResponse<CoreCourseDetailBean>

    /**
     * Both values are non-null here, so both are always sent.
     */
    @GET("api/app/coreCourse/saveRecord")
    suspend fun saveRecord(@Query("courseId") courseId: Int, @Query("status") status: Int): ZMResponse<Boolean>

    @POST("api/app/coreCourse/saveRecord")
    suspend fun saveRecord(@Body body: RequestBody): ZMResponse<Boolean>

    @GET("api/app/coreCourse/scoreList")
    suspend fun coreCourseScoreList(): ZMResponse<CoreCourseRecordList>

    @GET("api/app/coreCourse/freeQuestion")
    suspend fun coreCourseFreeQuestion(): ZMResponse<CoreCourseQuestion>

    @GET("api/app/coreCourse/questionList")
    suspend fun coreQuestionList(): ZMResponse<CoreCourseQuestion>

    /**
     * Retrofit repeats userQuOption once per element of the set, so two chosen options send the
     * parameter twice. An empty set adds nothing, and a null set is omitted.
     */
    @GET("api/app/coreCourse/answer")
    suspend fun coreCourseAnswer(
        @Query("categoryId") categoryId: Int?,
        @Query("quId") quId: Int?,
        @Query("quSelectType") quSelectType: Int?,
        @Query("userQuOption") userQuOption: MutableSet<String>?,
        @Query("mediaType") mediaType: Int?
    ): ZMResponse<Boolean>

    @POST("api/app/coreCourse/answer")
    suspend fun coreCourseAnswer(@Body body: RequestBody): ZMResponse<Boolean>

    /**
     * The list is the whole body, serialized by the converter, so several answers go in one
     * request.
     */
    @POST("api/app/coreCourse/answerList")
    suspend fun coreCourseAnswerList(@Body list: MutableList<CoreAnswerBody>?): ZMResponse<CoreCourseResult>

    @POST("api/app/coreCourse/questionAnswer")
    suspend fun coreCourseQuestionAnswer(@Body body: RequestBody): ZMResponse<CoreCourseResult>

    @GET("api/app/course/getIndex")
    suspend fun requestCourse(): ZMResponse<List<CourseHome>>

    /**
     * Paged the same way as requestSubCourseV2; the POST form with a built body is coreCourseList
     * at the end.
     */
    @GET("api/app/coreCourse/list")
    suspend fun requestCoreCourseV2(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ZMResponse<CoreCourseResultV2>

    @GET("api/app/coreCourse/subList")
    suspend fun requestSubCourseV2(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ZMResponse<CoreCourseResultV2>

    @POST("api/app/coreCourse/list")
    suspend fun coreCourseList(@Body body: RequestBody): ZMResponse<CoreCourseResultV2>
}

/*
 * Declares the assessment service's endpoints as Retrofit suspend functions, each returning the
 * ZMResponse envelope around its payload. GET calls pass driver or record ids as query parameters,
 * while POST calls take either a typed body or a prebuilt RequestBody. Paths are relative, with no
 * leading slash, so they resolve below the base path the Retrofit instance was built with.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.dra.DRAAnalyseBean
import app.dallatra.com.bean.dra.DRACompanyBean
import app.dallatra.com.bean.dra.DRAHomeBean
import app.dallatra.com.bean.dra.DRAHomeData
import app.dallatra.com.bean.dra.DRAQuestionBean
import app.dallatra.com.bean.dra.DRAQuestionBody
import app.dallatra.com.bean.dra.DRARecordBean
import app.dallatra.com.bean.dra.DRARecordBody
import app.dallatra.com.bean.dra.DRAReportBean
import app.dallatra.com.bean.dra.DRAStatusBean
import app.dallatra.com.bean.dra.UpdateBean
import app.dallatra.com.bean.dra.DRADetailRecord
import com.velviren.core.network.ZMResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The driving risk assessment service of the DRA screens (base path /defensive-dra/).
 */
interface DraApi {

    /**
     * Takes a raw RequestBody, so the fields sent are set by whoever builds the body, not by this
     * interface.
     */
    @POST("app/getUpdate")
    suspend fun getUpdate(@Body body: RequestBody): ZMResponse<UpdateBean>

    @GET("question/getBasicQuestion")
    suspend fun getBasicQuestion(): ZMResponse<List<DRAQuestionBean>>

    @POST("question/saveBasicQuestion")
    suspend fun saveBasicQuestion(@Body body: DRAQuestionBody): ZMResponse<Any>

    @GET("driver/getUserFinishStatus")
    suspend fun getUserFinishStatus(): ZMResponse<DRAStatusBean>

    @GET("driver/getHomeData")
    suspend fun getHomeData(@Query("driverId") driverId: Int): ZMResponse<DRAHomeData>

    @POST("course/getCourseInfo")
    suspend fun getCourseInfo(@Body body: RequestBody): ZMResponse<Int>

    @GET("company/getCompanyRank")
    suspend fun getCompanyRank(@Query("id") id: Int?): ZMResponse<DRACompanyBean>

    @POST("journey/getRecordPage")
    suspend fun getRecordPage(@Body body: DRARecordBody): ZMResponse<DRARecordBean>

    @GET("journey/getJourneyHome")
    suspend fun getJourneyHome(@Query("driverId") driverId: Int): ZMResponse<DRAHomeBean>

    @GET("journey/getJourneyDetail")
    suspend fun getJourneyDetail(@Query("id") id: Int): ZMResponse<DRADetailRecord>

    /**
     * The Any payload is not read by DraViewModel, which looks only at success.
     */
    @POST("journey/classifyJourney")
    suspend fun classifyJourney(@Body body: RequestBody): ZMResponse<Any>

    @GET("analyse/getAnalyseList")
    suspend fun getAnalyseList(@Query("driverId") driverId: Int): ZMResponse<List<DRAAnalyseBean>>

    @GET("report/getReportList")
    suspend fun getReportList(@Query("driverId") driverId: Int): ZMResponse<List<DRAReportBean>>

    @POST("report/sendReport")
    suspend fun sendReport(@Body body: RequestBody): ZMResponse<Any>

    @POST("order/buyVip")
    suspend fun buyVip(@Body body: RequestBody): ZMResponse<Any>
}

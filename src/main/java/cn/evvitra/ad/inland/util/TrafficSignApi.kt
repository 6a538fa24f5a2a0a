/*
 * Declares the suspend Retrofit calls for traffic-sign learning: fetching the sign index,
 * collected signs, quiz questions and answer records, and saving learning, collection and answer
 * records. Each call returns a ZMResponse wrapping its payload. Record and collect calls carry the
 * sign id in the path, and the two POST calls take a RequestBody built by the caller.
 */
package cn.evvitra.ad.inland.util

import app.dallatra.com.bean.TrafficErrorsBean
import app.dallatra.com.bean.TrafficQuestionBean
import app.dallatra.com.bean.TrafficSignBean
import app.dallatra.com.bean.TrafficSignDetailBean
import com.velviren.core.network.ZMResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service whose paths are relative to the client's base URL.
 */
interface TrafficSignApi {

    @GET("api/app/peakTrafficSign/getIndex")
    suspend fun getTrafficSign(): ZMResponse<List<TrafficSignBean>>

    /**
     * Saving, collecting and cancelling are GET requests whose only input is the id in the path,
     * and their response payload is untyped.
     */
    @GET("api/app/peakTrafficSign/saveLearningRecord/{id}")
    suspend fun saveLearningRecord(@Path("id") id:String): ZMResponse<Any>

    @GET("api/app/peakTrafficSign/getCollectSign")
    suspend fun getCollectSign(): ZMResponse<List<TrafficSignBean>>

    @GET("api/app/peakTrafficSign/saveCollectRecord/{id}")
    suspend fun collectRecord(@Path("id") id:String): ZMResponse<Any>
    @GET("api/app/peakTrafficSign/cancelCollect/{id}")
    suspend fun cancelCollect(@Path("id") id:String): ZMResponse<Any>


    @GET("api/app/peakTrafficSign/getTrafficQuestion")
    suspend fun getQuestions(): ZMResponse<List<TrafficQuestionBean>>

    @GET("api/app/peakTrafficSign/getQuestionRecords")
    suspend fun getQuestionRecords(): ZMResponse<List<TrafficErrorsBean>>
    @POST("api/app/peakTrafficSign/saveQuestionRecord")
    suspend fun saveQuestionRecord(@Body body:RequestBody): ZMResponse<Any>
    /**
     * The lookup criteria travel in the POST body, not in the path, and the result is a list of
     * detail beans.
     */
    @POST("api/app/peakTrafficSign/getSignByType")
    suspend fun getTrafficSignById(@Body body:RequestBody): ZMResponse<List<TrafficSignDetailBean>>

}

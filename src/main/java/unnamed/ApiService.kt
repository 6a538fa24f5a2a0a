/*
 * Declares the Retrofit suspend endpoints the SDK posts to. Each one fills the {version} segment
 * from its version argument, sends the given bean as the request body and returns a BaseResponse.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.InItBody
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import com.teltalor.sdk.datasource.bean.PositionBody
import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    companion object

    @POST("/api/{version}/position/config/get")
    suspend fun getPositionConfig(
        @Path("version") version: String,
        @Body body: PositionBody
    ): BaseResponse

    @POST("/api/{version}/position/config/init")
    suspend fun initConfig(
        @Path("version") version: String,
        @Body body: InItBody
    ): BaseResponse

    @POST("/api/{version}/position/config/rewardCallback")
    suspend fun rewardCallback(
        @Path("version") version: String,
        @Body body: RewardCallbackBody
    ): BaseResponse

    /**
     * The behaviour-data endpoints put the version after the behaviorData segment, not straight
     * after /api as the position-config endpoints do, so version "v1" gives
     * /api/behaviorData/v1/addInitDeviceData.
     */
    @POST("/api/behaviorData/{version}/addInitDeviceData")
    suspend fun addInitDeviceData(
        @Path("version") version: String,
        @Body body: InitDeviceBody
    ): BaseResponse

    @POST("/api/behaviorData/{version}/addRequestAdData")
    suspend fun addRequestAdData(
        @Path("version") version: String,
        @Body body: AddRequestAdBody
    ): BaseResponse

}

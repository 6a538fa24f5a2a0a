/*
 * Declares Retrofit suspend endpoints for points tasks, invites, audits, balance, paged logs and
 * records, goods, exchange and file upload. Each call wraps its payload in ZMResponse and must be
 * called from a coroutine.
 */
package com.solrino.coach.model

import com.velviren.core.network.ZMResponse

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PointApi {
    @GET("api/app/pointTask/list")
    suspend fun tasks(): ZMResponse<PointTasks>

    @POST("api/app/pointTask/claim")
    suspend fun claim(@Body body: PointClaimRequest): ZMResponse<Boolean>

    @GET("api/app/pointTask/inviteInfo")
    suspend fun invite(): ZMResponse<PointInvite>

    @POST("api/app/pointTask/audit/submit")
    suspend fun audit(@Body body: PointAuditRequest): ZMResponse<Boolean>

    @GET("api/app/pointMall/balance")
    suspend fun balance(): ZMResponse<PointBalance>

    @POST("api/app/pointMall/log/page")
    suspend fun logs(@Body body: PointPageRequest): ZMResponse<PointPage>

    @GET("api/app/pointMall/goods")
    suspend fun goods(): ZMResponse<PointShop>

    /**
     * Uses the same request and page types as logs, at a different path.
     */
    @POST("api/app/pointMall/exchangeRecord/page")
    suspend fun records(@Body body: PointPageRequest): ZMResponse<PointPage>

    @POST("api/app/pointMall/exchange")
    suspend fun exchange(@Body body: PointExchangeRequest): ZMResponse<PointExchangeResult>

    @Multipart
    @POST("api/oss/uploadForWeb")
    suspend fun upload(
        @Part file: MultipartBody.Part,
        @Query("fileName") fileName: String
    ): ZMResponse<String>
}

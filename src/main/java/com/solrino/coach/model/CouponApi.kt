/*
 * Declares two suspending Retrofit endpoints: a POST that pages coupons from a request body, and a
 * GET that lists usable coupons.
 */
package com.solrino.coach.model

import com.velviren.core.network.ZMResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CouponApi {

    @POST("api/app/pointMall/exchangeCoupon/page")
    suspend fun coupons(@Body request: CouponPageRequest): ZMResponse<CouponPage<CouponItem>>

    @GET("api/userCoupon/usableCoupons")
    suspend fun usable(): ZMResponse<List<UsableCoupon>>

}

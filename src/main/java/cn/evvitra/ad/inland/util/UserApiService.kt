/*
 * Declares the Retrofit endpoints for account, login, company binding, membership purchase and
 * voucher exchange calls, each as a suspend function returning its payload wrapped in ZMResponse.
 * POST methods take a ready-made RequestBody, so the caller encodes the body and chooses its media
 * type before calling. GET methods pass their inputs as query or path parameters instead. The
 * paths are relative, so they resolve against the base URL of whichever Retrofit instance builds
 * this interface.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.VipRecordResponse
import com.gyf.cactus.core.net.driving.bean.PayResponse
import com.gyf.cactus.core.net.driving.bean.ProductBean
import com.gyf.cactus.core.net.user.bean.LoginModel
import com.gyf.cactus.core.net.user.bean.SendCodeModel
import com.velviren.core.network.ZMResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApiService {


    /**
     * The raw RequestBody bypasses any converter, so the bytes sent are exactly what the caller
     * built; the same holds for every other RequestBody parameter here.
     */
    @POST("api/authorize/send/verify")
    suspend fun sendCode(
        @Body params: RequestBody
    ): ZMResponse<Boolean>

    @POST("api/authorize/loginOrRegister")
    suspend fun login(
        @Body params: RequestBody
    ): ZMResponse<LoginModel>

    @GET("api/app/user/getUserInfo")
    suspend fun getUserInfo(): ZMResponse<UserInfoData>

    @POST("api/app/user/bindUserEmail")
    suspend fun bindUserEmail(
        @Body params: RequestBody
    ): ZMResponse<Any>

    @POST("api/app/user/bindUserPhone")
    suspend fun bindUserPhone(@Body body: RequestBody): ZMResponse<Boolean>

    @POST("api/app/userRegister/registerPhone")
    suspend fun registerPhone(@Body body: RequestBody): ZMResponse<Any>


    @GET("api/app/user/cancellation")
    suspend fun cancellation(): ZMResponse<Any>

    @POST("api/app/appAlipay/orderRecordPage")
    suspend fun orderRecordPage(@Body map: RequestBody): ZMResponse<VipRecordResponse>

    @POST("api/app/userRegister/registerEmail")
    suspend fun registerEmail(@Body params: RequestBody): ZMResponse<Any>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null query
     * sends the request with no query key at all.
     */
    @GET("api/app/user/getCompanyUserByQuery")
    suspend fun getCompanyUserByQuery(
        @Query("query") query: String?
    ): ZMResponse<List<UserInfoData>>

    @GET("api/app/user/bindCompany")
    suspend fun bindCompany(
        @Query("invitecode") invitecode: String?
    ): ZMResponse<Boolean>

    @POST("api/app/user/updateUser")
    suspend fun updateUser(
        @Body params: RequestBody
    ): ZMResponse<Boolean>

    @GET("api/app/user/getCompanyPrivacy")
    suspend fun getCompanyPrivacy(): ZMResponse<String>

    @POST("api/app/user/config/update")
    suspend fun updateConfig(
        @Body params: RequestBody
    ): ZMResponse<Boolean>

    /**
     * cityName is non-null, so the key is always present in the URL, even when its value is empty.
     */
    @GET("api/app/heartbeat/heartbeatNew")
    suspend fun requestHeart(
        @Query("cityName") cityName: String
    ): ZMResponse<Any>

    /**
     * Retrofit URL-encodes the id into the path segment, so "a/b" goes out as "a%2Fb" rather than
     * adding a segment.
     */
    @GET("api/app/user/updateJpush/{id}")
    suspend fun requestJpush(
        @Path("id") id: String
    ): ZMResponse<Boolean>

    @POST("api/app/userRegister/forgetPasswordEmail")
    suspend fun forgetPasswordEmail(
        @Body params: RequestBody
    ): ZMResponse<Any>

    @GET("api/authorize/logout")
    suspend fun logout(): ZMResponse<Any>

    @GET("api/exchange/exchangeVip")
    suspend fun exchangeVip(
        @Query("code") code: String?
    ): ZMResponse<Boolean>

    @POST("api/exchange/recordPage")
    suspend fun orderExchangeRecordPage(
        @Body map: RequestBody
    ): ZMResponse<VipRecordResponse>

    /**
     * Each map entry becomes one query parameter, e.g. mapOf("a" to "1", "b" to "2") gives
     * ?a=1&b=2; Retrofit throws on a null key or value here despite the nullable types.
     */
    @GET("api/app/appAlipay/createOrder")
    suspend fun pay(
        @QueryMap map: Map<String?, String?>
    ): ZMResponse<PayResponse>

    @GET("api/app/appAlipay/queryPay")
    suspend fun queryPay(
        @Query("orderNo") orderId: String?
    ): ZMResponse<Boolean>

    /**
     * Uses the same orderNo key as queryPay but a different path; the Kotlin parameter orderId is
     * sent under the query key orderNo.
     */
    @GET("api/app/appAlipay/queryWechatOrder")
    suspend fun queryOrder(
        @Query("orderNo") orderId: String?
    ): ZMResponse<Boolean>

    @GET("api/app/member/listMember")
    suspend fun getProducts(): ZMResponse<ProductBean>


    @GET("api/app/invitecode/check")
    suspend fun checkInviteCode(
        @Query("invitecode") invitecode: String?
    ): ZMResponse<Boolean>

    @POST("api/app/userRegister/userClick")
    suspend fun verifyInviteCode(
        @Body  params: RequestBody
    ): ZMResponse<SendCodeModel>


}

/*
 * Declares the account calls as a Retrofit interface, and Retrofit builds each request from the
 * annotations. Every method is a suspend function, so callers run it from a coroutine and get the
 * parsed ZMResponse once the call returns. Form-encoded methods send each @Field as one name/value
 * pair, uploadHead sends a single multipart part, updateUser serialises one body object, and
 * getUserInfo is the only GET.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.UpdateUserBody
import app.dallatra.com.bean.rra.RRAUserInfo
import app.dallatra.com.bean.user.LoginModel
import app.dallatra.com.bean.user.LoginUserInfo
import com.velviren.core.network.ZMResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The account service of the DRA and Love screens (base paths /defensive-user/ and, for
 * getUserSource, /user-source/).
 */
interface UserApi {

    /**
     * The caller builds the MultipartBody.Part, including its form-data name and file name; it is
     * the only part sent.
     */
    @Multipart
    @POST("user/uploadHead")
    suspend fun uploadHead(@Part file: MultipartBody.Part): ZMResponse<String>

    /**
     * The Kotlin parameter username goes out under the form name loginName.
     */
    @FormUrlEncoded
    @POST("source/getUserSource")
    suspend fun getUserSource(@Field("loginName") username: String): ZMResponse<MutableList<LoginUserInfo>>

    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("loginType") loginType: Int,
        @Field("username") username: String?,
        @Field("password") password: String?
    ): ZMResponse<LoginModel>

    /**
     * Same endpoint as the overload above, plus idCode; with idCode null Retrofit omits it, so the
     * request matches the three-field login.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("loginType") loginType: Int,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("idCode") idCode: String?
    ): ZMResponse<LoginModel>

    /**
     * Carries no form fields or body parameters; logout and cancellation both rely on the session
     * the client already sends.
     */
    @POST("user/logout")
    suspend fun logout(): ZMResponse<Boolean>

    /**
     * smsCode is sent as "code", and a null inviteCode is dropped from the form.
     */
    @FormUrlEncoded
    @POST("user/registerByEmail")
    suspend fun registerByEmail(
        @Field("account") account: String,
        @Field("code") smsCode: String,
        @Field("password") password: String,
        @Field("inviteCode") inviteCode: String?
    ): ZMResponse<Any>

    @FormUrlEncoded
    @POST("user/registerByPhone")
    suspend fun registerByPhone(
        @Field("account") account: String,
        @Field("code") smsCode: String,
        @Field("inviteCode") inviteCode: String?
    ): ZMResponse<Any>

    @FormUrlEncoded
    @POST("user/sendCode")
    suspend fun sendCode(@Field("loginType") loginType: Int, @Field("username") username: String): ZMResponse<Any>

    @FormUrlEncoded
    @POST("user/updateJpush")
    suspend fun updateJpush(@Field("pushId") pushId: String?): ZMResponse<Any>

    /**
     * The body is turned into the request payload by the converter factory registered on the
     * Retrofit instance, not form-encoded.
     */
    @POST("user/updateUser")
    suspend fun updateUser(@Body body: UpdateUserBody): ZMResponse<Boolean>

    @FormUrlEncoded
    @POST("user/bindCompany")
    suspend fun bindCompany(@Field("inviteCode") inviteCode: String?): ZMResponse<Boolean>

    @POST("user/cancellation")
    suspend fun cancellation(): ZMResponse<Boolean>

    @FormUrlEncoded
    @POST("user/changeLogin")
    suspend fun changeLogin(@Field("idCode") idCode: String?): ZMResponse<LoginModel>

    /**
     * Parameters are written to the form in declaration order, so code comes before email and
     * password.
     */
    @FormUrlEncoded
    @POST("user/forgetPassword")
    suspend fun forgetPassword(
        @Field("code") smsCode: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): ZMResponse<Boolean>

    @GET("user/getUserInfo")
    suspend fun getUserInfo(): ZMResponse<RRAUserInfo>
}

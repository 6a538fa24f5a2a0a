/*
 * Declares the Retrofit endpoints, each taking a full URL through @Url so no path is fixed here.
 * Methods come in two families: RxJava ones returning Single<ResponseBody> and suspend ones
 * returning the raw body; neither parses it. The companion holds one shared instance that must be
 * registered before api is read.
 */
package com.velviren.core.network

import io.reactivex.rxjava3.core.Single
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZMService {

    /**
     * @method #uploadFile  使用上传单个文件的接口
     * 从 ResponseBody 中通过 ZMProcessor 解析出指定的对象或List
     */
    @Multipart
    @POST
    fun uploadFile(@Url url: String, @Part file: List<MultipartBody.Part>) : Single<ResponseBody>

    @Multipart
    @POST
    suspend fun coroutinesUpload(@Url url: String, @Part file: List<MultipartBody.Part>): ResponseBody

    @Multipart
    @POST
    @JvmSuppressWildcards
    suspend fun coroutinesUpload(
        @Url url: String,
        @PartMap map: Map<String, String> = emptyMap(),
        @Part file: List<MultipartBody.Part>?
    ): ResponseBody?
    /**
     * @method #post         POST请求
     * @method #get          GET请求
     * 从 ResponseBody 中通过 ZMProcessor 解析出指定的对象或List
     */
    @POST
    fun post(@Url url: String, @Body data: RequestBody): Single<ResponseBody>

    /**
     * Each map entry becomes a query parameter, its Any value converted to a string; an empty map
     * sends the bare URL.
     */
    @GET
    @JvmSuppressWildcards
    fun get(@Url url: String, @QueryMap map: Map<String, Any> = emptyMap()): Single<ResponseBody>

    /**
     * @method #post         POST请求
     * 从 ResponseBody 中通过 ZMProcessor 解析出指定的对象或List
     */
    @FormUrlEncoded
    @POST
    @JvmSuppressWildcards
    fun post(@Url url: String, @FieldMap map: Map<String, Any> = emptyMap()): Single<ResponseBody>

    /**
     * @method #put         PUT请求
     * 从 ResponseBody 中通过 ZMProcessor 解析出指定的对象或List
     */
    @PUT
    fun put(@Url url: String, @Body data: RequestBody): Single<ResponseBody>

    /**
     * @method #put         PUT请求
     * 从 ResponseBody 中通过 ZMProcessor 解析出指定的对象或List
     */
    @FormUrlEncoded
    @PUT
    @JvmSuppressWildcards
    fun put(@Url url: String, @FieldMap map: Map<String, Any> = emptyMap()): Single<ResponseBody>

    /**
     * @method #delete         DELETE请求
     * 从 ResponseBody 中通过 ZMProcessor 解析出指定的对象或List
     */
    @DELETE
    @JvmSuppressWildcards
    fun delete(@Url url: String, @QueryMap map: Map<String, String> = emptyMap()): Single<ResponseBody>

    /**
     * Global holder so code without a Retrofit reference can reach the service.
     */
    companion object {
        /**
         * @var   api 接口注册器，
         */
        lateinit var api: ZMService

        // Must run before any read of api, since reading an unset lateinit property throws
        // UninitializedPropertyAccessException; a later call replaces the instance for all
        // readers.
        fun registerApi(service: ZMService) {
            api = service
        }
    }

    /**
     *  POST协程请求方式
     */
    @POST
    suspend fun coroutinesPost(@Url url: String, @Body data: RequestBody): ResponseBody

    /**
     *  POST协程请求方式
     */
    @FormUrlEncoded
    @POST
    @JvmSuppressWildcards
    suspend fun coroutinesPost(@Url url: String, @FieldMap map: Map<String, Any> = emptyMap()): ResponseBody


    /**
     *  GET协程请求方式
     */
    @GET
    @JvmSuppressWildcards
    suspend fun coroutinesGet(@Url url: String, @QueryMap map: Map<String, Any> = emptyMap()): ResponseBody

    /**
     *  PUT协程请求方式
     */
    @FormUrlEncoded
    @PUT
    @JvmSuppressWildcards
    suspend fun coroutinesPut(@Url url: String, @FieldMap map: Map<String, Any> = emptyMap()): ResponseBody

    /**
     *  PUT协程请求方式
     */
    @PUT
    suspend fun coroutinesPut(@Url url: String, @Body data: RequestBody): ResponseBody

    /**
     *  DELETE协程请求方式
     */
    @DELETE
    @JvmSuppressWildcards
    suspend fun coroutinesDelete(@Url url: String, @QueryMap map: Map<String, Any> = emptyMap()): ResponseBody

    /**
     *  DELETE协程请求方式
     */
    @HTTP(method = "DELETE", hasBody = true)
    @JvmSuppressWildcards
    suspend fun coroutinesDelete(
        @Url url: String, @Body data:
        RequestBody
    ): ResponseBody


}

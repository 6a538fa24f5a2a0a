/*
 * Sends login and SMS-code requests through a Retrofit service built for the "/love-ddt/" path,
 * each wrapped in rxLaunch on viewModelScope with request, success and error handlers. The request
 * step runs on the IO dispatcher, turns a parameter map into a request body and calls the API. It
 * toasts non-200 server messages and converts any thrown error into a ZMResponse carrying
 * ERROR_CODE. The success and error handlers then emit one-off events: loginModel receives login
 * data or null, and smsCodeMode receives a boolean. A successful login also stores the phone in
 * TripContext.userAccount before emitting.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.UserApiService
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.user.bean.LoginModel
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class LoginViewModel : BaseViewModel() {
    /**
     * Built once when the view model is constructed and shared by both requests.
     */
    val userApi: UserApiService = ApiClientManager.buildRetrofit("/love-ddt/").create(UserApiService::class.java)
    //短信是否下发成功
    val smsCodeMode = SingleEventChannel<Boolean>()
    //登录结果，失败时为空
    val loginModel = SingleEventChannel<LoginModel?>()

    fun login(phone: String,password:String,inviteCode: String? = null) = rxLaunch(viewModelScope) {
        setOnRequest {
            withContext(Dispatchers.IO) {
                // 1. 构建请求体参数
                val requestMap = mutableMapOf<String, String>().apply {
                    // Empty phone or password values are left out of the map instead of being sent
                    // as empty strings.
                    if (!TextUtils.isEmpty(phone)) this["account"] = phone
                    // The password is sent under the key "code".
                    if (!TextUtils.isEmpty(password)) this["code"] = password

                    // 邀请码去除首尾空白后非空才添加到请求中
                    inviteCode?.trim()?.takeIf { it.isNotEmpty() }?.let {
                        this["inviteCode"] = it
                    }
                }
                val requestBody = requestBody(requestMap)
                val noToastTypeSet = setOf<Int>()
                try {
                    val model = userApi.login(requestBody)
                    Log.d("zmResponse", "TypeToken = ${model.code}")
                    // 校验是否包含
                    if (model.code != 200 && (model.code !in noToastTypeSet && !TextUtils.isEmpty(model.msg) && !model.msg.contains("接口"))) {
                        // Posted through CoreApp's sHandler instead of being shown directly from
                        // the IO dispatcher thread.
                        CoreApp.CONTEXT.sHandler.post {
                            toast(CoreApp.CONTEXT, model.msg)
                        }
                    }
                    model
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    Log.d("zmResponse", "error = $throwable")
                    // For example, a SocketTimeoutException becomes "网络连接超时". Coroutine
                    // cancellation yields an empty message, and an exception without a message
                    // falls back to "No Message Error".
                    val errorMessage = when (throwable) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> throwable.message ?: "No Message Error"
                    }
                    // 统一返回错误类型
                    ZMResponse(errorMessage, ERROR_CODE, null, null, null)
                }
            }
        }

        setOnSuccess {
            viewModelScope.launch {
                // A null or unsuccessful response emits null, so observers must treat null as a
                // failed login.
                if (it != null && it.success) {

                    // Set before the emit, so observers reacting to the event already see the
                    // stored account.
                    TripContext.userAccount = phone
                    loginModel.emit(it.data)
                } else {
                    loginModel.emit(null)
                }
            }
        }
        // Errors reaching this handler are reported the same way as an unsuccessful response.
        setOnError {
            viewModelScope.launch {
                loginModel.emit(null)
            }
        }
    }

    fun sendCode(phone: String) = rxLaunch(viewModelScope){
        setOnRequest {
            withContext(Dispatchers.IO) {
                // 1. 构建请求体参数
                val requestMap = mapOf("account" to phone)
                val requestBody = requestBody(requestMap)
                val noToastTypeSet = setOf<Int>()
                try {
                    val model = userApi.sendCode(requestBody)
                    Log.d("zmResponse", "TypeToken = ${model.code}")
                    // 校验是否包含
                    if (model.code != 200 && (model.code !in noToastTypeSet && !TextUtils.isEmpty(model.msg) && !model.msg.contains("接口"))) {
                        CoreApp.CONTEXT.sHandler.post {
                            toast(CoreApp.CONTEXT, model.msg)
                        }
                    }
                    model
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    Log.d("zmResponse", "error = $throwable")
                    val errorMessage = when (throwable) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> throwable.message ?: "No Message Error"
                    }
                    // 统一返回错误类型
                    ZMResponse(errorMessage, ERROR_CODE, null, null, null)
                }
            }
        }

        setOnSuccess {
            viewModelScope.launch {
                if (it.success) {
                    // A successful response with no data still counts as false.
                    smsCodeMode.emit(it.data ?: false)
                } else {
                    smsCodeMode.emit(false)
                }
            }
        }
        // Any error becomes false, so observers get exactly one boolean per handled outcome.
        setOnError {
            viewModelScope.launch {
                smsCodeMode.emit(false)
            }
        }
    }
}

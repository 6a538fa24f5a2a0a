/*
 * Fetches traffic signs from trafficApi on the IO dispatcher. It catches any Throwable from that
 * work and turns it into a failure ZMResponse rather than letting it propagate. A non-200 code
 * does not change the returned response, but its msg may be posted as a toast through the app
 * handler. A thrown error becomes a new response built from a message chosen by exception type and
 * ERROR_CODE. The return type matches the input that TrafficSignResponseHandler takes.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.TrafficSignBean
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 请求交通标志的方法
 *
 * 在此方法中，使用协程在后台线程（IO调度器）中发起网络请求，以获取交通标志数据
 * 如果请求成功但响应代码不是200，则根据错误消息的情况，可能会显示错误信息给用户
 * 如果请求过程中发生异常，则根据异常类型生成相应的错误响应
 *
 * @return ZMResponse<List<TrafficSignBean>> 表示请求结果的响应对象
 *         - 成功时，返回包含交通标志数据的响应对象
 *         - 失败时，返回包含错误信息和错误代码的响应对象
 */
internal suspend fun TrafficViewModel.requestTrafficSigns(): ZMResponse<List<TrafficSignBean>> =
    withContext(Dispatchers.IO) {
        var zmResponse: ZMResponse<List<TrafficSignBean>>
        // 不需要弹吐司的错误码集合
        val codeArray = HashSet<Int>()
        // codeArray starts empty and nothing adds to it, so every non-200 code reaches the message
        // check; a code placed in it would skip the toast.
        try {
            zmResponse = trafficApi.getTrafficSign()
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // 如果请求成功但是服务器返回的状态码不是200
            if (zmResponse.code != 200) {
                // 如果code不在不需要吐司的错误码集合中，则判断服务器返回的错误消息，以决定是否显示
                if (!codeArray.contains(zmResponse.code)) {
                    // 判断错误消息是否为空，并且不包含"接口"关键字，以决定是否显示错误信息给用户
                    if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains("接口")) {
                        // 在UI线程中显示错误信息给用户
                        CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, zmResponse.msg) }
                    }
                }
            }
            // The response is returned whatever its code, so the toast is only a side effect and
            // callers still receive non-200 responses.
            return@withContext zmResponse
        } catch (e: Throwable) {
            // Each exception, CancellationException included, is returned as a response and not
            // rethrown; for example, a SocketTimeoutException yields ZMResponse("网络连接超时",
            // ERROR_CODE, null, null, null).
            e.printStackTrace()
            // 如果请求过程中发生异常，则根据异常类型生成相应的错误响应
            Log.d("zmResponse", "error = $e")
            // 网络错误处理
            val error = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // 返回包含错误信息、错误码等信息的响应
            return@withContext ZMResponse<List<TrafficSignBean>>(error, ERROR_CODE, null, null, null)
        }
    }

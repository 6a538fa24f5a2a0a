/*
 * Sends the disaster weather request through the model's driving API and wraps the returned data
 * as the weatherList of a new StartBean. A response with an error code and a usable message
 * triggers a toast. Any thrown error is caught and replaced by a response with code 110 and null
 * data, so run does not throw and a failure shows up as a null weatherList.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.StartBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * @Package：com.gyf.cactus.core.net
 * @ClassName：DisasterWeatherRequest
 * @Description：灾害天气请求类，负责执行灾害天气信息的请求。
 *               该类通过协程在 IO 调度器中执行网络请求，并处理请求结果。
 */
class DisasterWeatherRequest(
    private val model: CactusViewModel,
    private val param: Map<String, Any?>
) {
    /**
     * 执行灾害天气请求
     * @return StartBean 请求结果的数据封装
     * 说明：
     * 1. 首先将 param 转换为 RequestBody 对象。
     * 2. 使用协程在 IO 调度器中异步发送请求。
     * 3. 对请求过程中的异常进行捕获，并根据异常类型生成相应的错误提示信息。
     * 4. 请求结果通过 StartBean 返回。
     */
    suspend fun run(): StartBean {
        // 将请求参数转换为 RequestBody 对象
        val requestBody = model.buildRequestBody(param)

        // 无错误码列表
        val noErrorCodeList = setOf<Int>()

        // 使用协程异步发送请求
        val zmResponse = try {
            // 通过 DrivingApi 发起灾害天气请求
            model.drivingApi.requestDisasterWeather(requestBody).apply {
                Log.d("zmResponse", "TypeToken = $code")
                // 判断请求结果中的错误码，若存在错误码且不为空消息，显示消息
                if (code != 200 && !noErrorCodeList.contains(code) && !TextUtils.isEmpty(msg) && !msg.toString().contains("接口")) {
                    // Because noErrorCodeList is empty, any non-200 code qualifies; a non-empty
                    // msg posts a toast unless it contains "接口".
                    CoreApp.CONTEXT.sHandler.post(ToastMessageRunnable(this))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Cancellation maps to an empty message, and unknown errors keep their own message.
            Log.d("zmResponse", "error = $e")

            // 处理错误消息
            val errorMsg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // 返回错误的请求结果
            ZMResponse(errorMsg, 110, null, null, null)
        }

        // 返回请求结果
        return StartBean().apply {
            weatherList = zmResponse.data
        }
    }
}

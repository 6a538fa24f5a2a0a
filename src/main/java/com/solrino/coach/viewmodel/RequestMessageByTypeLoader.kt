/*
 * Fetches one page of messages for a type and returns the server response. When a non-200 reply
 * carries a message, it also posts a MessageToastTask to CoreApp's handler. The query map goes
 * through viewModel.requestBody to drivingApi.listPage, and the response is returned unchanged
 * whether or not a toast is posted. Any throwable from the call is mapped by its kind to a message
 * in a response with ERROR_CODE.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Loads one message page on Dispatchers.IO. Failures thrown by the request never escape: they come
 * back as a response with code 110 and a readable message. The page is of msgType [type]; the list of
 * type "0" (all) is asked for without one (Gson leaves a null value out).
 */
class RequestMessageByTypeLoader(private val viewModel: MessageViewModel, private val type: String) {

        suspend operator fun invoke(): ZMResponse<MessageData> {
            return withContext(Dispatchers.IO) {
                // page and pageSize are read from the view model at call time, so they must be set
                // before invoking; type "3" sends msgType "3", while type "0" sends null.
                val map = mapOf("page" to viewModel.page, "pageSize" to viewModel.pageSize, "msgType" to type.takeIf { it != "0" })
                // This is built outside the try, so a failure while creating the body is not
                // caught below and reaches the caller.
                val requestBody = viewModel.requestBody(map)
                // The set is empty, so this check never excludes any code.
                val errorCodes = setOf<Int>()

                try {

                    viewModel.drivingApi.listPage(requestBody).apply {
                        Log.d("zmResponse", "TypeToken = $code")
                        // For example, code 500 with a non-empty msg that lacks 接口 posts a toast;
                        // an empty msg, or one containing 接口, does not.
                        if (code != 200 && !errorCodes.contains(code) && !TextUtils.isEmpty(
                                msg
                            ) && !msg.contains("接口")
                        ) {
                            // 非指定状态码 需要弹出提示
                            CoreApp.CONTEXT.sHandler.post(
                                MessageToastTask(this)
                            )
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.d("zmResponse", "error = $e")
                    // 请求错误处理
                    ZMResponse<MessageData>(
                        msg = when (e) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }

                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }

                            is JsonParseException -> {
                                "数据解析异常"
                            }

                            is CancellationException -> {
                                "" //协程取消，也算操作取消
                            }

                            else -> {
                                e.message ?: "No Message Error"
                            }
                        },
                        code = ERROR_CODE
                    )
                }
            }
        }
    }

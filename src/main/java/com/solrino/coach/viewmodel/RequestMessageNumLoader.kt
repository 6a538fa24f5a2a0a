/*
 * Fetches the message counts from drivingApi.getNumCount and returns the response. When a non-200
 * reply carries a message that lacks 接口, it posts a toast of that msg to CoreApp's handler. Any
 * throwable from the call is mapped by its kind to a readable message in a response with
 * ERROR_CODE. Unlike the page loader, it does not switch dispatcher, so the request runs on the
 * caller's context.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class RequestMessageNumLoader(private val viewModel: MessageViewModel) {

        suspend operator fun invoke(): ZMResponse<MessageCount> {
            // run makes the view model the receiver, so drivingApi resolves to its member.
            return viewModel.run {
                // The set is empty, so every non-200 code with a message is a toast candidate.
                val errorCodes = setOf<Int>()
                try {
                    drivingApi.getNumCount().apply {
                        Log.d("zmResponse", "TypeToken = $code")
                        if (code != 200 && !errorCodes.contains(code) && !TextUtils.isEmpty(
                                msg
                            ) && !msg.contains("接口")
                        ) {
                            // 非指定状态码 需要弹出提示
                            CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(msg) }
                        }
                    }
                } catch (e: Throwable) {
                    // On the JVM, coroutine cancellation uses
                    // java.util.concurrent.CancellationException, so a cancelled call is caught
                    // here and returned with an empty msg rather than rethrown.
                    e.printStackTrace()
                    Log.d("zmResponse", "error = $e")
                    // 请求错误处理
                    ZMResponse<MessageCount>(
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

/*
 * Sends a member-info update of nickname, avatar and circle name on the IO dispatcher. Exceptions
 * from the API call are turned into an error ZMResponse with a message chosen by exception type. A
 * non-200 reply is returned as it is, and may also show a toast. updateMemberInfoRequest wraps the
 * block in a suspend lambda for callers.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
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

private class MemberInfoUpdateBlock(
    private val nickName: String,
    private val avatar: String,
    private val circleName: String,
    private val viewModel: CircleViewModel,
) : suspend () -> ZMResponse<Boolean>? {
    override suspend operator fun invoke(): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
        val paramsUp = mutableMapOf<String, String>()
        // Empty fields are left out, so only non-empty values are sent; if all three are empty,
        // the body is built from an empty map.
        if (!TextUtils.isEmpty(nickName)) {
            paramsUp["nickName"] = nickName
        }
        if (!TextUtils.isEmpty(avatar)) {
            paramsUp["avatar"] = avatar
        }
        if (!TextUtils.isEmpty(circleName)) {
            paramsUp["circleName"] = circleName
        }
        val body = viewModel.requestBody(paramsUp)
        val ignoredCodes: Set<Int> = emptySet()
        try {
            val zmResponse = viewModel.drivingApi.updateMemberInfo(body)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // A non-200 code only adds the toast; the response is returned whatever its code.
            if (zmResponse.code != 200) {
                val errorMsg = zmResponse.msg
                if (!ignoredCodes.contains(zmResponse.code)) {
                    // Messages that mention the interface itself are not shown to the user
                    if (!TextUtils.isEmpty(errorMsg) && !errorMsg!!.contains("接口")) {
                        // The toast is posted through CoreApp's handler instead of being shown
                        // directly from the IO thread running this block.
                        CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT, errorMsg) }
                    }
                }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = ${e}")
            val msg = when {
                e is HttpException || e is ConnectException -> "网络连接失败，请稍后尝试"
                e is SocketTimeoutException -> "网络连接超时"
                e is JsonParseException -> "数据解析异常"
                // A cancellation is caught like any other throwable here and maps to an empty
                // message.
                e is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The error response carries only the message and ERROR_CODE, with every other field
            // null.
            ZMResponse<Boolean>(msg, ERROR_CODE, null, null, null)
        }
    }

}

/**
 * Each call of the returned lambda builds a fresh MemberInfoUpdateBlock and runs it.
 */
internal fun updateMemberInfoRequest(
    nickName: String, avatar: String, circleName: String, viewModel: CircleViewModel
): suspend () -> ZMResponse<Boolean> = { MemberInfoUpdateBlock(nickName, avatar, circleName, viewModel).invoke() }

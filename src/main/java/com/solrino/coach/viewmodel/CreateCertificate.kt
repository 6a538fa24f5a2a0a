/*
 * Requests certificate generation on the IO dispatcher with the current user's nickname, and
 * returns a ZMResponse rather than throwing from the request. A non-200 reply is returned
 * unchanged after an optional toast of its message. An exception becomes a local response with
 * code 110 and a message chosen by exception type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 描述：生成证书
 */
suspend fun CourseCenterViewModel.createCertificate(): ZMResponse<Any> {
    // 全局错误码统一拦截
    val filterFailCode = emptySet<Int>()
    return withContext(Dispatchers.IO) {
        runCatching {
            // nickName is null when MainManager.userInfo is null, and it is passed to
            // createCertificate as is.
            val nickName = MainManager.userInfo?.nickName
            val zmResponse = courseApi.createCertificate(nickName)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code != 200) {
                // With filterFailCode empty, no non-200 code is excluded from the toast.
                if (!filterFailCode.contains(zmResponse.code)) {
                    // 消息中含“接口”时不提示
                    if (!TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg.orEmpty()
                            .contains("接口") == false
                    ) {
                        CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT,zmResponse.msg) }
                    }
                }
            }
            zmResponse
        }.getOrElse {
            // 请求失败错误信息统一处理
            it.printStackTrace()
            Log.d("zmResponse", "error = $it")
            val message = when (it) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> it.message ?: "No Message Error"
            }
            // Callers can tell this locally built failure by code 110 and its null remaining
            // fields.
            ZMResponse(message, 110, null, null, null)
        }
    }
}

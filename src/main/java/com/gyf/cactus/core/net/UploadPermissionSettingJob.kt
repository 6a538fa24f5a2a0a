/*
 * Reports the permission setting text, and whether all permissions are granted, to the server.
 * Invoking it installs an onRequest block that runs on the IO dispatcher, uploads the body and
 * returns the response. Failures become a ZMResponse instead of propagating, so onSuccess and
 * onError are left empty.
 */
package com.gyf.cactus.core.net

import android.content.Context
import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.PermissionUtil
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class UploadPermissionSettingJob(
    private val content: String,
    private val context: Context,
    private val viewModel: CactusViewModel
) :
    (RequestCallbacks<ZMResponse<Any>>) -> Unit {
    override fun invoke(rxLaunch: RequestCallbacks<ZMResponse<Any>>) {
        rxLaunch.onRequest = {
            withContext(Dispatchers.IO) {
                // Sent as isPermission: 1 when isAllAccess returns true, otherwise 0.
                val isAllAccessEd = PermissionUtil.isAllAccess(context)
                val body = mapOf(
                    "purview" to content,
                    "currentDevice" to 1,
                    "isPermission" to ( if (isAllAccessEd) 1 else 0)
                )
                val requestBody = viewModel.buildRequestBody(body)
                val denyCodes = emptySet<Int>()
                try {
                    val responseData = viewModel.drivingApi.uploadAppPurview(requestBody)
                    Log.d("zmResponse", "TypeToken = ${responseData.code}")
                    // Only non-200 responses with a non-empty message that lacks the given keyword
                    // are toasted, and the toast is posted to sHandler instead of being shown from
                    // this IO block.
                    if (responseData.code != 200 && !denyCodes.contains(responseData.code) &&
                        !TextUtils.isEmpty(responseData.msg) &&
                        !responseData.msg.contains("接口")
                    ) {
                        CoreApp.CONTEXT.sHandler.post(ResponseToastTask(responseData))
                    }

                    responseData
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.d("zmResponse", "error = $e")
                    // Each failure type maps to a fixed user message, and cancellation gets an
                    // empty one. The result carries code 110, so callers see a non-200 response.
                    val msg = when {
                        e is HttpException || e is ConnectException -> "网络连接失败，请稍后尝试"
                        e is SocketTimeoutException -> "网络连接超时"
                        e is JsonParseException -> "数据解析异常"
                        e is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<Any>(msg, 110, null, null, null)

                }
            }
        }

        rxLaunch.onSuccess = { }
        rxLaunch.onError = { }
    }
}

/*
 * Uploads one journey and resolves its server-side id. The bean is turned into JSON with Gson,
 * parsed back into a map and built into a request body. Server failure messages are posted to the
 * handler as toasts, and thrown exceptions become a code-110 response. A success with an id
 * returns that id, code 529 falls back to the response id or findServerJourneyId, and any other
 * outcome throws JourneyUploadException.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.JourneyUploadException
import com.gyf.cactus.core.bean.UploadBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun CactusViewModel.submitJourneyToServerJob(
    uploadData: UploadBean,
    showAlreadyUploadedMessage: Boolean,
): Int {
    val json: String = Gson().toJson(uploadData)
    // If the JSON cannot be parsed into a map, an empty map is sent instead of failing.
    val map = JsonSerializer.fromJsonSafe(json, Map::class.java) ?: emptyMap<String, Any?>()
    val body = buildRequestBody(map)
    val ignoreCodes = if (showAlreadyUploadedMessage) {
        emptySet()
    } else {
        setOf(529) // 只有显式开启时，才对重复行程提示
    }
    val response = runCatching {
        //联网上传行程信息
        drivingApi.insertJourney(body)
            .also { resp -> // 可以忽略的提示
                Log.d("zmResponse", "TypeToken = ${resp.code}")
                // A toast needs a non-200 code that is not ignored and a non-empty message without
                // 接口. For example, code 529 with showAlreadyUploadedMessage false stays silent.
                if (resp.code != 200 && !ignoreCodes.contains(resp.code) && !TextUtils.isEmpty(resp.msg) && !resp.msg.contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post(
                        CactusViewModelSubmitJourneyToast(
                            resp
                        )
                    )
                }
            }
    }.getOrElse { throwable ->
        throwable.printStackTrace()
        //错误提示
        Log.d("zmResponse", "error = $throwable")
        val msg = when (throwable) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }
        // Failures carry code 110, so without an id they fail the 529 check below and throw
        // JourneyUploadException.
        ZMResponse<Int>(msg, 110)
    }
    val success = response.success
    val code = response.code
    val msg = response.msg
    val serverJourneyId = response.data
    val wayUrl = uploadData.wayUrl
    XLog.d("journeyUpload server_response success=$success, code=$code, msg=$msg, serverJourneyId=$serverJourneyId, wayUrl=$wayUrl")
    val journeyIdFromResponse = response.data
    if (response.success && journeyIdFromResponse != null) {
        // The failed-time value is reset only when the upload is confirmed with an id.
        TripContext.setFailedTime(0)
        return journeyIdFromResponse
    }
    if (response.code != 529) {
        throw JourneyUploadException(response.code, "Server upload", "Server upload failed")
    }

    // 服务端认为该行程已存在，优先复用接口返回的 journeyId。
    // 若接口没有返回 id，再按当前上传请求兜底查询。
    val serverIdFromConflict = journeyIdFromResponse
        ?: findServerJourneyId(
            uploadData
        )
    // On 529 the response id is used only if it came back with success false. Otherwise the lookup
    // decides, and a null lookup throws.
    return serverIdFromConflict ?: throw JourneyUploadException(
        response.code,
        "Server upload",
        "Duplicate journey exists but server id was not found"
    )
}

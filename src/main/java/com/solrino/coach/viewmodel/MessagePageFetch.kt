/*
 * Fetches one page of announcements on the IO dispatcher and reshapes it into the message-list
 * form. A non-200 code with a usable message posts a toast. A thrown error becomes an ERROR_CODE
 * response whose message names the kind of failure. The result is then normalized in two passes: a
 * null message becomes empty, and the page data becomes MessageData.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.AnnouncementPageData
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.gyf.cactus.core.net.driving.bean.PeakAnnouncementDTO
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun MessageViewModel.fetchMessagePage(): ZMResponse<MessageData> =
    withContext(Dispatchers.IO) {
        // Paging comes from the view model's page and pageSize, read once when the request body is
        // built.
        val body = requestBody(
            mapOf(
                "page" to page,
                "pageSize" to pageSize,
            ),
        )
        // Response codes that never show a toast besides 200
        val codes = emptySet<Int>()
        runCatching {
            drivingApi.listAllAnnouncement(body).also { zmResponse ->
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                if (!(zmResponse.code == 200 || zmResponse.code in codes)) {
                    val msg = zmResponse.msg
                    // Messages containing the listed substring get no toast, and the toast is
                    // handed to sHandler rather than shown directly from this IO block.
                    if (!TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                        CoreApp.CONTEXT.sHandler.post(ResponseMessageToast(zmResponse))
                    }
                }
            }
        }.getOrElse { throwable ->
            throwable.printStackTrace()
            Log.d("zmResponse", "error = $throwable")
            // A cancellation yields an empty message, so the caller receives an error response
            // instead of the cancellation propagating.
            val msg = when (throwable) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            ZMResponse<AnnouncementPageData>(msg = msg, code = ERROR_CODE)
        }.let {
            ZMResponse<AnnouncementPageData?>(
                msg = it.msg ?: "",
                code = it.code,
                data = it.data,
            )
        }.let {
            // Absent paging fields fall back to defaults: with current missing and page 2, current
            // becomes 2, a missing size becomes pageSize, and missing pages and total become 0.
            // Null data, as on error, stays null.
            ZMResponse(
                msg = it.msg,
                code = it.code,
                data = it.data?.let { pageData ->
                    MessageData(
                        pageData.current?.toInt() ?: page,
                        false,
                        pageData.pages?.toInt() ?: 0,
                        pageData.records.orEmpty().map { record -> toMessageBean(record) },
                        false,
                        pageData.size?.toInt() ?: pageSize,
                        pageData.total?.toInt() ?: 0,
                    )
                },
            )
        }
    }

/** An announcement as a message of type 4, the form the message list and detail screen show. */
private fun toMessageBean(record: PeakAnnouncementDTO) = MessageBean(
    id = record.id?.toInt(),
    msgType = 4,
    titles = record.title,
    contents = record.content,
    updateDate = record.updateTime ?: record.createTime,
)

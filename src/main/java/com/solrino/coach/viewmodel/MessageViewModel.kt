/*
 * Loads and changes message-centre data through rxLaunch requests and passes results to the screen
 * through single-event channels and one state flow. requestMessage and requestMoreMessage share
 * page and pageSize: the first resets page to 1, the second advances it, and loadMessage then
 * routes by type. requestMessageNum copies the unread counts into TripContext, the launcher badge
 * and messageNum. Read-one, read-all and delete calls go to the server, and delete reports its
 * outcome on deleteMsgModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.BadgeUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.solrino.coach.App
import com.solrino.coach.base.BaseViewModel
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Messages of the message centre. The list type picks the endpoint: 1 journey reviews, 2 weather
 * warnings, 4 announcements, anything else the user messages. A first page goes to messageBean,
 * later pages to messageMoreBean; a failure sends null on the same one.
 */
class MessageViewModel : BaseViewModel() {

    /**
     * Current page shared by all list types; the type "1" request sends it with pageSize.
     */
    var page = 1
    var pageSize = 20

    /**
     * Each event reaches one collection and is not replayed, unlike messageNum, which keeps its
     * last value.
     */
    val messageBean = SingleEventChannel<MessageData?>()
    val messageMoreBean = SingleEventChannel<MessageData?>()
    val readAllMsgModel = SingleEventChannel<Boolean>()
    val deleteMsgModel = SingleEventChannel<Boolean>()

    /** Unread total for the red point of the Me tab. */
    val messageNum = MutableStateFlow(0)

    fun requestMessage(type: String) {
        // A fresh load always starts from page 1, whatever page the list had reached.
        page = 1
        loadMessage(type, true)
    }

    fun requestMoreMessage(type: String) {
        // Advanced before the request is built, so the request asks for the next page.
        page++
        loadMessage(type, false)
    }

    private fun loadMessage(type: String, isRefresh: Boolean) {
        viewModelScope.rxLaunch<ZMResponse<MessageData>> {
            onRequest = {
                when (type) {
                    "1" -> request { drivingApi.listPageScore(requestBody(mapOf("page" to page, "pageSize" to pageSize))) }
                    "2" -> fetchMessageByType()
                    "4" -> fetchMessagePage()
                    else -> RequestMessageByTypeLoader(this@MessageViewModel, type).invoke()
                }
            }
            // The handlers are separate objects given this view model and isRefresh, which picks
            // the channel for the result.
            onSuccess = RequestMessageByTypeSuccess(this@MessageViewModel, isRefresh)
            onError = RequestMessageByTypeError(this@MessageViewModel, isRefresh)
        }
    }

    fun requestMessageNum() {
        viewModelScope.rxLaunch<ZMResponse<MessageCount>> {
            onRequest = {
                RequestMessageNumLoader(this@MessageViewModel).invoke()
            }
            onSuccess = {
                if (it.success) {
                    // Each missing count becomes 0, and missing data zeroes all five counts.
                    TripContext.noticeCount = it.data?.noticeCount ?: 0
                    TripContext.scoreCount = it.data?.scoreCount ?: 0
                    TripContext.weatherCount = it.data?.weatherCount ?: 0
                    TripContext.systemCount = it.data?.systemMsgCount ?: 0
                    TripContext.totalCount = it.data?.unreadMsgCount ?: 0
                    // The badge and messageNum take the same total; an unsuccessful response
                    // changes nothing here.
                    BadgeUtils.setBadgeCount(App.instance(), TripContext.totalCount)
                    messageNum.value = TripContext.totalCount
                }
            }
            // Errors are only printed, so the counts keep their last values.
            onError = {
                it.printStackTrace()
            }
        }
    }

    fun readMessageById(id: Int?, msgType: Int?) {
        // Runs on IO with no result channel, so callers learn nothing about success or failure.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                requestReadMessageById(id, msgType)
            }
        }
    }

    fun readAllMessage() {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                readAllMessageIo()
            }
            onSuccess = {
                onReadAllMessageSuccess(it)
            }
            onError = {
                onReadAllMessageError(it)
            }
        }
    }

    fun deleteMessageById(id: Int?, msgType: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                request { drivingApi.deleteMsg(requestBody(mapOf("id" to id, "msgType" to msgType))) }
            }
            onSuccess = {
                viewModelScope.launch {
                    // True only when the call succeeded and data is exactly true; null data counts
                    // as false.
                    deleteMsgModel.emit(it.success && it.data == true)
                }
            }
            onError = {
                viewModelScope.launch {
                    // A failed request reports false on the same channel as an unsuccessful
                    // response.
                    deleteMsgModel.emit(false)
                }
            }
        }
    }
}

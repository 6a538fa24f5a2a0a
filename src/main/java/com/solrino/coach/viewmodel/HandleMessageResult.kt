/*
 * Builds a result callback that sends a message response's data to the refresh stream or the
 * load-more stream. The target stream is fixed by isRefresh when the callback is built.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

/**
 * 处理消息结果
 */
fun MessageViewModel.handleMessageResult(isRefresh: Boolean): (ZMResponse<MessageData>) -> Unit = { it ->
    viewModelScope.launch {
        // On failure, null goes to the same stream, so observers see it just as with
        // handleMessageError.
        if (it.success) {
            if (isRefresh) {
                messageBean.emit(it.data)
            } else {
                messageMoreBean.emit(it.data)
            }
        } else {
            // 获取消息列表失败
            if (isRefresh) {
                messageBean.emit(null)
            } else {
                messageMoreBean.emit(null)
            }
        }
    }
}

/*
 * Builds callbacks that publish a message-page fetch result on viewModelScope: a refresh goes to
 * messageBean and a load-more goes to messageMoreBean, carrying the data on success and null on an
 * unsuccessful response or a thrown error.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun MessageViewModel.onMessageFetched(isRefresh: Boolean): (ZMResponse<MessageData>) -> Unit {
    return {
        viewModelScope.launch {
            if (it.success) {
                if (isRefresh) messageBean.emit(it.data) else messageMoreBean.emit(it.data)
            } else {
                if (isRefresh) messageBean.emit(null) else messageMoreBean.emit(null)
            }
        }
    }
}

internal fun MessageViewModel.onMessageFetchFailed(isRefresh: Boolean): (Throwable) -> Unit {
    return {
        viewModelScope.launch {
            if (isRefresh) messageBean.emit(null) else messageMoreBean.emit(null)
        }
    }
}

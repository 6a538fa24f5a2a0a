/*
 * Builds an error callback that emits null on the refresh or load-more stream, chosen by
 * isRefresh, within viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * 处理消息出错的情况
 */
fun MessageViewModel.handleMessageError(isRefresh: Boolean): (Throwable) -> Unit = {
    viewModelScope.launch {
        if (isRefresh) {
            messageBean.emit(null)
        } else {
            messageMoreBean.emit(null)
        }
    }
}

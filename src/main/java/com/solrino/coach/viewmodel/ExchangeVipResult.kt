/*
 * Publishes a VIP exchange outcome as a boolean on exchangeVipStatus, launching in viewModelScope
 * because emit suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

internal fun UserViewModel.onExchangeVipResult(response: ZMResponse<Boolean>) {
    viewModelScope.launch {
        // A null data field is treated as failure and emits false.
        exchangeVipStatus.emit(response.data ?: false)
    }
}

internal fun UserViewModel.onExchangeVipError(throwable: Throwable) {
    viewModelScope.launch {
        // The throwable is not inspected.
        exchangeVipStatus.emit(false)
    }
}

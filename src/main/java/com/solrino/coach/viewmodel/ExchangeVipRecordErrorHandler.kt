/*
 * Error callback for the VIP exchange-record request; on any Throwable it emits null into
 * vipExchangeRecordModel from viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ExchangeVipRecordErrorHandler(private val model: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            model.vipExchangeRecordModel.emit(null)
        }
    }
}

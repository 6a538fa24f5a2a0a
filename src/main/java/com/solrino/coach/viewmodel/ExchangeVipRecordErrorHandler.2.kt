package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The throwable is discarded; every error becomes a null emission.
 */
private class ExchangeVipRecordErrorHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.emitEmptyExchangeVipRecord()
        }
    }
}

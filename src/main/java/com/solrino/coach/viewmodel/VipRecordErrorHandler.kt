/*
 * Serves as an error callback for loading VIP records: any throwable clears vipRecordModel by
 * emitting null inside viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VipRecordErrorHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.vipRecordModel.emit(null)
        }
    }
}

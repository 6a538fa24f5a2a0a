/*
 * Reports a failed collect-record save by emitting false on collectModel, whatever the error is.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SaveCollectRecordFailure(private val viewModel: TrafficViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // emit is called inside viewModelScope so it can suspend.
        viewModel.viewModelScope.launch {
            viewModel.collectModel.emit(false)
        }
    }
}

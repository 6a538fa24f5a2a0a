/*
 * Account-cancellation failure callback: whatever throwable arrives, it emits false to
 * cancellationModel from a coroutine in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CancellationErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.cancellationModel.emit(false)
        }
    }
}

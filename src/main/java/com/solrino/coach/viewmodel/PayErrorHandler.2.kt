package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Payment failures also emit false, so collectors cannot tell the cause.
 */
internal class PayErrorHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch { viewModel.payStatus.emit(false) }
    }
}

/*
 * Reacts to any order error by emitting false to the view model's payStatus, launched in
 * viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OrderErrorHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch { viewModel.payStatus.emit(false) }
    }
}

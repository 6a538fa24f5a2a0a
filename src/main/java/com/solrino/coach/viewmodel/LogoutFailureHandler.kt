/*
 * Failure callback for logout that ignores the throwable and emits false to logoutStatus from a
 * coroutine in the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LogoutFailureHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.logoutStatus.emit(false)
        }
    }
}

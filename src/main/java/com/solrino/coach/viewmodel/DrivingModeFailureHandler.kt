/*
 * Handles a failed driving-mode change by refreshing user info, then emitting false to
 * modeChangeModel in the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DrivingModeFailureHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.getUserInfo()
        viewModel.viewModelScope.launch {
            viewModel.modeChangeModel.emit(false)
        }
    }
}

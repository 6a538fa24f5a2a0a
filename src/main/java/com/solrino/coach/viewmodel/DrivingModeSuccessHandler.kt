/*
 * Handles a driving-mode change reply by refreshing user info, then emitting the reply's boolean
 * to modeChangeModel, or false when it failed.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class DrivingModeSuccessHandler(private val viewModel: UserViewModel) :
    (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.getUserInfo()
        viewModel.viewModelScope.launch {
            if (response.success)
                // Success with null data still emits false.
                viewModel.modeChangeModel.emit(response.data ?: false)
            else viewModel.modeChangeModel.emit(false)
        }
    }
}

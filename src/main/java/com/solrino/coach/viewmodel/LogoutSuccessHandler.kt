/*
 * Success callback for logout that emits the response's success flag to logoutStatus from a
 * coroutine launched in the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class LogoutSuccessHandler(private val viewModel: UserViewModel) : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            viewModel.logoutStatus.emit(response.success)
        }
    }
}

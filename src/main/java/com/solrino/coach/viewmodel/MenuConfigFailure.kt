/*
 * Handles a failed menu-config load by emitting null to the view model's platformMode in
 * viewModelScope, whatever the throwable is.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class MenuConfigFailure(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.platformMode.emit(null)
        }
    }
}

/*
 * Emits null to the view model's twelve-month model from its scope when loading that data throws.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class Last12MonthDataErrorHandler(private val viewModel: HomeViewModel):(Throwable) ->Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.last12MonthModel.emit(null)
        }
    }
}

/*
 * The error handler for a journey deletion: whatever the throwable is, it emits false on
 * dealJourneyModel from the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DelJourneyOnError(private val viewModel: RouteViewModel):
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.dealJourneyModel.emit(false)
        }
    }
}

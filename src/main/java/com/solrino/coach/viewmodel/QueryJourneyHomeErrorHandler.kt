/*
 * Error callback for the journey query that emits null to homeJourneyModel from viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QueryJourneyHomeErrorHandler(
    private val viewModel: HomeViewModel
): Function1<Throwable, Unit> {
    /**
     * The throwable is ignored, so every kind of failure gives the same null result.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.homeJourneyModel.emit(null)
        }
    }
}

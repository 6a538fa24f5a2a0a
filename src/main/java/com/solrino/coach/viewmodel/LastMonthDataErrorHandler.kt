/*
 * Turns a failed last-month request into a null emission on lastMonthModel, launched in the view
 * model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LastMonthDataErrorHandler(private val viewModel: HomeViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.lastMonthModel.emit(null)
        }
    }
}

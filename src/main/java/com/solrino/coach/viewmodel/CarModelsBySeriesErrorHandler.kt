/*
 * Reacts to a failed car-model request by emitting null to the view model's model list, inside
 * viewModelScope because emit suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CarModelsBySeriesErrorHandler(private val viewModel: UserViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.carModelListMode.emit(null)
        }
    }
}

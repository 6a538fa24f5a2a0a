/*
 * Result callback for the learning-complete call, which publishes the response outcome to
 * accidentCompleteModel from a coroutine in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class LearningCompleteResultHandler(val viewModel: CourseCenterViewModel) : (ZMResponse<String>) -> Unit {
    override fun invoke(zmResponse: ZMResponse<String>) {
        viewModel.viewModelScope.launch {
            // Failed responses emit null, the same value the error handler emits, so collectors
            // get a single failure signal.
            if (zmResponse.success) {
                viewModel.accidentCompleteModel.emit(zmResponse.data)
            } else {
                viewModel.accidentCompleteModel.emit(null)
            }
        }
    }
}

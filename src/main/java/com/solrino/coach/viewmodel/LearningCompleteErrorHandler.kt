/*
 * Error callback for the learning-complete call: any throwable becomes a null emission on
 * accidentCompleteModel inside viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LearningCompleteErrorHandler(val viewModel: CourseCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.accidentCompleteModel.emit(null)
        }
    }
}

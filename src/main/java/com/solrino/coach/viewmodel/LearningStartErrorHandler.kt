/*
 * Error callback for the learning-start call: any throwable becomes a null emission on
 * accidentStartModel inside viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LearningStartErrorHandler(val viewModel: CourseCenterViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.accidentStartModel.emit(null)
        }
    }
}

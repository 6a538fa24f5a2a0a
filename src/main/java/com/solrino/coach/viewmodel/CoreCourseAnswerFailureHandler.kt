/*
 * Failure callback for a course answer request; it launches in the view model's scope and emits
 * null to courseQuestionResultModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class CoreCourseAnswerFailureHandler(
    private val viewModel: CourseCenterViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseQuestionResultModel.emit(null)
        }
    }

}

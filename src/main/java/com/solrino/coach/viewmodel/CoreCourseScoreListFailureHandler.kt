/*
 * Failure callback for the score list request; it launches in the view model's scope and emits
 * null to courseQuestionListModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class CoreCourseScoreListFailureHandler(
    private val viewModel: CourseCenterViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseQuestionListModel.emit(null)
        }
    }

}

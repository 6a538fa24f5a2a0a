/*
 * Handles a failed course-list request by emitting null into courseModel, so observers treat the
 * list as unavailable.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class CourseListErrorHandler(
    private val viewModel: CourseCenterViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseModel.emit(null)
        }
    }
}

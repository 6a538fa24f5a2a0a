/*
 * Turns any failure into a reportCoreCourseDetailError call on the view model, launched in its
 * viewModelScope; the throwable itself is not inspected.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class CoreCourseDetailErrorHandler(private val viewModel: CourseCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.reportCoreCourseDetailError()
        }
    }
}

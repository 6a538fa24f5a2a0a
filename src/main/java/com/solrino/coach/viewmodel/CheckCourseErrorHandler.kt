/*
 * Turns a failed course check into a false value on the view model's course status flow, emitting
 * it from the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CheckCourseErrorHandler(private val viewModel: CourseCenterViewModel) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseStatusModel.emit(false)
        }
    }
}

/*
 * On any throwable, emits null into the view model's backupCourseModel from a coroutine launched
 * in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SuppCourseListErrorHandler(private val viewModel: CourseCenterViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.backupCourseModel.emit(null)
        }
    }
}

/*
 * On any request failure, launches in the view model's scope and emits null to courseV2Model,
 * ignoring the throwable itself.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class RequestSubCourseV2ErrorHandler(
    private val viewModel: CourseCenterViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseV2Model.emit(null)
        }
    }
}

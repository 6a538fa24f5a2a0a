/*
 * On any failure of the paged sub-course request, launches in the view model's scope and emits
 * null to courseV2MoreModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class RequestSubCourseV2MoreErrorHandler(
    private val viewModel: CourseCenterViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseV2MoreModel.emit(null)
        }
    }
}

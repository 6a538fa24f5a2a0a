/*
 * Reacts to a failed more-courses request by emitting null into the view model's
 * courseV2MoreModel, so collectors see no data.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class CoreCourseV2MoreErrorHandler(
    private val viewModel: CourseCenterViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseV2MoreModel.emit(null)
        }
    }
}

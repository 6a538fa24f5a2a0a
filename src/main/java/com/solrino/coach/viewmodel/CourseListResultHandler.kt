/*
 * Publishes a course-list response to courseModel, emitting the list on success and null on
 * failure, the same null a failed request produces through CourseListErrorHandler.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CourseHome
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class CourseListResultHandler(
    private val viewModel: CourseCenterViewModel,
) : (ZMResponse<List<CourseHome>>) -> Unit {
    override fun invoke(response: ZMResponse<List<CourseHome>>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.courseModel.emit(response.data)
            } else {
                viewModel.courseModel.emit(null)
            }
        }
    }
}

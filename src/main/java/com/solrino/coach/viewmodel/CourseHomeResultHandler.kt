/*
 * Maps a course-home response onto courseHomeModel: a successful response emits its data and any
 * other emits null, the same value CourseHomeErrorHandler emits for a thrown error.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

private class CourseHomeResultHandler(private val viewModel: CourseCenterViewModel) :
    (ZMResponse<CoreCourseVideoBean>) -> Unit {
    override fun invoke(response: ZMResponse<CoreCourseVideoBean>) {
        // Emission is launched in viewModelScope, so it is tied to the view model's lifetime.
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.courseHomeModel.emit(response.data)
            } else {
                viewModel.courseHomeModel.emit(null)
            }
        }
    }
}

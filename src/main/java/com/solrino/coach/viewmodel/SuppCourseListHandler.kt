/*
 * Passes a course-list response on to the view model's backupCourseModel: its data when success is
 * true, otherwise null.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.course.BackupCourse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class SuppCourseListHandler(private val viewModel: CourseCenterViewModel) :
    (ZMResponse<List<BackupCourse>>) -> Unit {

    override fun invoke(response: ZMResponse<List<BackupCourse>>) {
        // emit suspends, so a coroutine in viewModelScope is started, because the plain invoke
        // cannot suspend itself.
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.backupCourseModel.emit(response.data)
            } else {
                viewModel.backupCourseModel.emit(null)
            }
        }
    }
}

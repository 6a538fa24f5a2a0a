/*
 * Success callback for the score list request; it launches in the view model's scope and emits
 * either the response data or null to courseQuestionListModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordList
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class CoreCourseScoreListSuccessHandler(
    private val viewModel: CourseCenterViewModel
) : (ZMResponse<CoreCourseRecordList>) -> Unit {

    override fun invoke(response: ZMResponse<CoreCourseRecordList>) {
        viewModel.viewModelScope.launch {
            // An unsuccessful response also emits null, so observers cannot tell it apart from a
            // thrown failure.
            if (response.success) {
                viewModel.courseQuestionListModel.emit(response.data)
            } else {
                viewModel.courseQuestionListModel.emit(null)
            }
        }
    }

}

/*
 * Success callback for a course answer request; it launches in the view model's scope and passes
 * the response, with the view model, to coreCourseAnswerResult.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResult
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class CoreCourseAnswerSuccessHandler(
    private val viewModel: CourseCenterViewModel
) : (ZMResponse<CoreCourseResult>) -> Unit {

    override fun invoke(response: ZMResponse<CoreCourseResult>) {
        viewModel.viewModelScope.launch {
            coreCourseAnswerResult(response, viewModel)
        }
    }
}

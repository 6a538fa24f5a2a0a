/*
 * Forwards a more-courses response into courseV2MoreModel, emitting the payload on success and
 * null otherwise, so collectors get one value per response either way.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class CoreCourseV2MoreResponseHandler(
    private val viewModel: CourseCenterViewModel,
) : (ZMResponse<CoreCourseResultV2>) -> Unit {
    override fun invoke(zmResponse: ZMResponse<CoreCourseResultV2>) {
        // Emission is launched in viewModelScope because emit suspends and invoke is a plain
        // function.
        viewModel.viewModelScope.launch {
            if (zmResponse.success) {
                viewModel.courseV2MoreModel.emit(zmResponse.data)
            } else {
                viewModel.courseV2MoreModel.emit(null)
            }
        }
    }
}

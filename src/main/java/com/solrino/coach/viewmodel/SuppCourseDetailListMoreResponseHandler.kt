/*
 * Passes a load-more response to courseV2MoreModel in viewModelScope, emitting data on success and
 * null otherwise.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class SuppCourseDetailListMoreResponseHandler(private val model: CourseCenterViewModel) : (ZMResponse<CoreCourseResultV2>) -> Unit {

    override fun invoke(response: ZMResponse<CoreCourseResultV2>) {
        model.viewModelScope.launch {
            // success is compared with true, so a null flag counts as failure and emits null.
            if (response.success == true) {
                model.courseV2MoreModel.emit(response.data)
            } else {
                model.courseV2MoreModel.emit(null)
            }
        }
    }
}

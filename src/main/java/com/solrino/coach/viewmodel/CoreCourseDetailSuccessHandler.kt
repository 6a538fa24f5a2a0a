/*
 * Publishes a course detail response to courseDetailModel, emitting the data on success and null
 * otherwise.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CoreCourseDetailSuccessHandler(
    private val model: CourseCenterViewModel,
) : (ZMResponse<CoreCourseDetailBean>) -> Unit {
    override fun invoke(response: ZMResponse<CoreCourseDetailBean>) {
        // Emitting suspends, so it runs in a coroutine tied to the view model's scope.
        model.viewModelScope.launch {
            if (response.success) {
                model.courseDetailModel.emit(response.data)
            } else {
                model.courseDetailModel.emit(null)
            }
        }
    }
}

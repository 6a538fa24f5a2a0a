/*
 * Success callback for the home course request; it maps a ZMResponse onto courseV2Model, where
 * null marks failure just as in RequestCoreCourseV2HomeError.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope 中将首页结果发送到 courseV2Model，失败时发送 null。
 */
internal class RequestCoreCourseV2HomeSuccess(
    private val model: CourseCenterViewModel
) : Function1<ZMResponse<CoreCourseResultV2>, Unit> {
    override fun invoke(response: ZMResponse<CoreCourseResultV2>) {
        // Emit suspends, so a coroutine is launched because invoke itself is not a suspend
        // function.
        model.viewModelScope.launch {
            if (response.success) {
                model.courseV2Model.emit(response.data)
            } else {
                model.courseV2Model.emit(null)
            }
        }
    }
}

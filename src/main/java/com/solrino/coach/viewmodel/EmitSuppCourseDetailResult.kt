/*
 * Publishes a course detail response to courseV2Model: the response data when success is set,
 * otherwise null, so collectors get exactly one value per outcome.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse

internal suspend fun emitSuppCourseDetailResult(response: ZMResponse<CoreCourseResultV2>, model: CourseCenterViewModel) {
    if (response.success) {
        model.courseV2Model.emit(response.data)
    } else {
        model.courseV2Model.emit(null)
    }
}

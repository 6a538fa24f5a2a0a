/*
 * Emits the result data to courseQuestionResultModel when the response succeeded and null
 * otherwise, so observers see any failure as null.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResult
import com.velviren.core.network.ZMResponse

suspend fun CourseCenterViewModel.emitCoreCourseQuestionResult(response: ZMResponse<CoreCourseResult>) {
    if (response.success) {
        courseQuestionResultModel.emit(response.data)
    } else {
        courseQuestionResultModel.emit(null)
    }
}

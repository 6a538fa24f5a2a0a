/*
 * Forwards a course-list response fixed at construction to courseV2MoreModel: its data when
 * success is true, otherwise null, so collectors read null as failure.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 根据结果向 courseV2MoreModel 发送数据，失败时发送 null。
 */
internal class RequestCoreCourseV2MoreEmit(
    private val response: ZMResponse<CoreCourseResultV2>,
    private val model: CourseCenterViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (response.success) {
            model.courseV2MoreModel.emit(response.data)
        } else {
            model.courseV2MoreModel.emit(null)
        }
    }
}

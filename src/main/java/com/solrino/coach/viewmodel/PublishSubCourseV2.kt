/*
 * Emits a V2 sub-course response's data into courseV2Model when success is set, otherwise null as
 * the failure signal.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse

/**
 * 发布 V2 子课程列表结果，请求失败时发布空值。
 */
internal suspend fun CourseCenterViewModel.publishSubCourseV2(response: ZMResponse<CoreCourseResultV2>) {
    if (response.success) {
        courseV2Model.emit(response.data)
    } else {
        courseV2Model.emit(null)
    }
}

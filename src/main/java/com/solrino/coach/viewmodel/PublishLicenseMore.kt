/*
 * Forwards a license load-more response to courseLicenseListMoreModel: its data on success,
 * otherwise null.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.velviren.core.network.ZMResponse

/**
 * 发布更多驾照课程数据，请求失败时发布空值。
 */
internal suspend fun CourseCenterViewModel.publishLicenseMore(
    response: ZMResponse<CoreCourseLicenseBean>
) {
    if (response.success) {
        courseLicenseListMoreModel.emit(response.data)
    } else {
        // Null is the failure signal that observers receive.
        courseLicenseListMoreModel.emit(null)
    }
}

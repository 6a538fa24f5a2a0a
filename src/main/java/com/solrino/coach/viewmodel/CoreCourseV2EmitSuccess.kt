/*
 * Pushes a course response into the view model's courseV2Model: the data when success is set,
 * otherwise null, so collectors read any failure as null.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse

/**
 * 发送核心课程请求结果，请求失败时发送 null
 * @param response ZMResponse<CoreCourseResultV2>
 * @param model CourseCenterViewModel
 */
internal class CoreCourseV2EmitSuccess(
    private val response: ZMResponse<CoreCourseResultV2>,
    private val model: CourseCenterViewModel
) {
	suspend fun run() {
		if (response.success) {
			model.courseV2Model.emit(response.data)
		} else {
			model.courseV2Model.emit(null)
		}
	}
}

package com.solrino.coach.viewmodel

/**
 * 请求出错时发送 null
 * @param model CourseCenterViewModel
 */
internal class CoreCourseV2EmitError(
    private val model: CourseCenterViewModel
) {
	suspend fun run() {
		// Emits the same null as a failed response, so collectors cannot tell the two apart.
		model.courseV2Model.emit(null)
	}
}

/*
 * A callback that launches CoreCourseV2EmitSuccess in viewModelScope, because emit suspends and
 * invoke does not. The emit is dropped if the view model's scope is cancelled.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 核心课程请求结果回调
 * @param model CourseCenterViewModel
 */
internal class CoreCourseV2OnSuccess(
    private val model: CourseCenterViewModel
) : (ZMResponse<CoreCourseResultV2>) -> Unit {
	override fun invoke(response: ZMResponse<CoreCourseResultV2>) {
		model.viewModelScope.launch {
			CoreCourseV2EmitSuccess(response, model).run()
		}
	}
}

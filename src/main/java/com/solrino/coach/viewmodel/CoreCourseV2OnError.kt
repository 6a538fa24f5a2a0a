/*
 * An error callback that ignores the throwable and launches in viewModelScope to emit null to
 * courseV2Model.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 核心课程请求出错回调
 * @param model CourseCenterViewModel
 */
internal class CoreCourseV2OnError(
    private val model: CourseCenterViewModel
) : (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) {
		model.viewModelScope.launch {
			CoreCourseV2EmitError(model).run()
		}
	}
}

/*
 * Reports a failed load-more request by emitting null on courseV2Model's More counterpart,
 * courseV2MoreModel, inside viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SuppCourseDetailListMoreErrorHandler(private val model: CourseCenterViewModel) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        model.viewModelScope.launch {
            model.courseV2MoreModel.emit(null)
        }
    }
}

/*
 * Error handler for the home course request: the throwable is ignored and null is emitted to
 * courseV2Model from viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RequestCoreCourseV2HomeError(
    private val model: CourseCenterViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.courseV2Model.emit(null)
        }
    }
}

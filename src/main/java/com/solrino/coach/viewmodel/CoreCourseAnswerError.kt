/*
 * Reports a failed course answer request by emitting false on courseAnswerModel; the throwable
 * goes unused.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun onCoreCourseAnswerError(
    model: CourseCenterViewModel,
    throwable: Throwable
) {
    model.viewModelScope.launch {
        model.courseAnswerModel.emit(false)
    }
}

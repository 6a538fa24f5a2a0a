/*
 * Launches a coroutine in viewModelScope that publishes null to accidentHomeModel through
 * emitCourseIndexError.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun onCourseIndexError(model: CourseCenterViewModel, throwable: Throwable) {
    model.viewModelScope.launch {
        emitCourseIndexError(model)
    }
}

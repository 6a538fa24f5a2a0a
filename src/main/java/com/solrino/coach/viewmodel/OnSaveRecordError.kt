/*
 * Launches emitSaveRecordFailure in viewModelScope, so non-suspending callers can report a failed
 * save.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun CourseCenterViewModel.handleError(error: Throwable) { viewModelScope.launch {
        emitSaveRecordFailure()
    }
}

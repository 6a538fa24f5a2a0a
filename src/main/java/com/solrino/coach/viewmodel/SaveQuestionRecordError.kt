/*
 * Reports a failed question-record save by emitting false to errorStatus from viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun CourseCenterViewModel.saveQuestionRecordOnError(throwable: Throwable) {
    viewModelScope.launch {
        errorStatus.emit(false)
    }
}

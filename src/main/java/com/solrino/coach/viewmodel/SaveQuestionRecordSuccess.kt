/*
 * Emits response.success into errorStatus from viewModelScope, the counterpart to
 * saveQuestionRecordOnError's fixed false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun CourseCenterViewModel.saveQuestionRecordOnSuccess(response: ZMResponse<Any>) {
    viewModelScope.launch {
        errorStatus.emit(response.success)
    }
}

/*
 * Handles a failed question-list load by emitting null into courseQuestionModel, so collectors see
 * no data.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 描述：加载题库列表失败
 */
fun CourseCenterViewModel.onCoreQuestionError(error: Throwable) {
    viewModelScope.launch {
        courseQuestionModel.emit(null)
    }
}

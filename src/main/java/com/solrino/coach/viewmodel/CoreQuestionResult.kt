/*
 * Forwards a question-list response to courseQuestionModel from viewModelScope: the data when
 * success is true, otherwise null.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestion
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 描述：分发题库列表请求结果
 */
fun CourseCenterViewModel.onCoreQuestionResult(response: ZMResponse<CoreCourseQuestion>) {
    viewModelScope.launch {
        if (response.success) {
            courseQuestionModel.emit(response.data)
        } else {
            // Collectors then see a failure exactly as onCoreQuestionError reports it.
            courseQuestionModel.emit(null)
        }
    }
}

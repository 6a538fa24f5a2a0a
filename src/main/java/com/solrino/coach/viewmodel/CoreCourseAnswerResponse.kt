/*
 * Forwards a course answer response to courseAnswerModel, emitting false whenever the response
 * carries no data.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun onCoreCourseAnswerResponse(
    model: CourseCenterViewModel,
    response: ZMResponse<Boolean>
) {
    model.viewModelScope.launch {
        model.courseAnswerModel.emit(response.data ?: false)
    }
}

/*
 * Forwards a finished course index response to emitCourseIndexResult inside viewModelScope, so
 * callers need not suspend and the emission is cancelled with the view model.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun onCourseIndexResponse(model: CourseCenterViewModel, response: ZMResponse<List<AccidentHome>>) {
    model.viewModelScope.launch {
        emitCourseIndexResult(response, model)
    }
}

/*
 * Switches to Dispatchers.IO to run fetchCourseIndex and returns its response, so the blocking
 * fetch stays off the caller's thread.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun courseIndexRequest(model: CourseCenterViewModel): ZMResponse<List<AccidentHome>> {
    return withContext(Dispatchers.IO) {
        fetchCourseIndex(model)
    }
}

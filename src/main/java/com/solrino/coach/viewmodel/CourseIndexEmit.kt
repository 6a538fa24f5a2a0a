/*
 * Publishes the course index result to accidentHomeModel: the response data when success is set,
 * otherwise null.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.velviren.core.network.ZMResponse

internal suspend fun emitCourseIndexResult(response: ZMResponse<List<AccidentHome>>, model: CourseCenterViewModel) {
    if (response.success) {
        model.accidentHomeModel.emit(response.data)
    } else {
        model.accidentHomeModel.emit(null)
    }
}

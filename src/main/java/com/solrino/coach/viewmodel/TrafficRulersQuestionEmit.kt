/*
 * Emits a question response's data to trafficRulersQuestionModel when success is true, else null;
 * callers must already be in a coroutine.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.velviren.core.network.ZMResponse

internal suspend fun CourseCenterViewModel.emitTrafficRulersQuestion(
    response: ZMResponse<List<TrafficRulersQuestion>>,
) {
    if (response.success) {
        trafficRulersQuestionModel.emit(response.data)
    } else {
        trafficRulersQuestionModel.emit(null)
    }
}

/*
 * Runs requestSaveQuestionRecord on Dispatchers.IO, passing the three nullable ids through
 * unchanged and returning its ZMResponse to the suspended caller.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CourseCenterViewModel.saveQuestionRecordOnIo(
    trafficRegulationId: Int?, regulationOptionId: Int?, isRight: Int?,
) = withContext(Dispatchers.IO) {
    requestSaveQuestionRecord(
        trafficRegulationId = trafficRegulationId, regulationOptionId = regulationOptionId,
        isRight = isRight
    )
}

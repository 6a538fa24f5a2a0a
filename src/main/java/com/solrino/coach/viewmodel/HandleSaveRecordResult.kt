/*
 * Emits the outcome of a save-record response to coreCourseStatusModel.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

suspend fun CourseCenterViewModel.handleSaveRecordResult(response: ZMResponse<Boolean>) {
    if (response.success) {
        // A successful response with null data still emits false.
        coreCourseStatusModel.emit(response.data ?: false)
    } else {
        coreCourseStatusModel.emit(false)
    }
}

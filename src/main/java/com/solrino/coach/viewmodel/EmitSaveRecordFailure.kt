/*
 * Reports a failed save by emitting false to coreCourseStatusModel.
 */
package com.solrino.coach.viewmodel

suspend fun CourseCenterViewModel.emitSaveRecordFailure() {
    coreCourseStatusModel.emit(false)
}

/*
 * Clears the course detail by emitting null to courseDetailModel.
 */
package com.solrino.coach.viewmodel

internal suspend fun CourseCenterViewModel.emitEmptyCourseDetail() {
    courseDetailModel.emit(null)
}

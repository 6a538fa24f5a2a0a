package com.solrino.coach.viewmodel

/**
 * Emits null into accidentHomeModel to signal a failed course index load.
 */
internal suspend fun emitCourseIndexError(model: CourseCenterViewModel) {
    model.accidentHomeModel.emit(null)
}

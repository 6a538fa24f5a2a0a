/*
 * Runs requestCoreCourseAnswer on the IO dispatcher, suspending the caller until it finishes and
 * returning its result unchanged.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun coreCourseAnswerOnIo(
    model: CourseCenterViewModel,
    categoryId: Int?,
    quId: Int?,
    quSelectType: Int?,
    userQuOption: Set<String>,
    mediaType: Int?
) = withContext(Dispatchers.IO) {
    requestCoreCourseAnswer(model, categoryId, quId, quSelectType, userQuOption, mediaType)
}

/*
 * Handles a thrown error by emitting null to courseQuestionResultModel from viewModelScope; the
 * Throwable itself is not inspected.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CreateCertificateErrorHandler(
    private val model: CourseCenterViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            model.courseQuestionResultModel.emit(null)
        }
    }
}

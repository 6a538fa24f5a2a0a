/*
 * On a request failure, emits null to accidentVideoModel inside viewModelScope, so observers
 * receive an empty result.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VideoMoreErrorHandler(
    private val viewModel: CourseCenterViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.accidentVideoModel.emit(null)
        }
    }
}

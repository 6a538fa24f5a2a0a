/*
 * Failure callback for saving a question record; it emits false to errorStatus, whatever the
 * throwable.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SaveQuestionRecordFailureHandler(private val model: TrafficViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Cancelled if the view model's scope ends first.
        model.viewModelScope.launch {
            model.errorStatus.emit(false)
        }
    }
}

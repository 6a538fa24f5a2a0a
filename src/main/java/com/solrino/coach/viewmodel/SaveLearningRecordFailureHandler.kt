/*
 * Failure callback that reports a learning-record save as failed by emitting false to
 * saveLearningModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SaveLearningRecordFailureHandler(private val model: TrafficViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // The throwable itself is dropped.
        model.viewModelScope.launch {
            model.saveLearningModel.emit(false)
        }
    }
}

/*
 * Acts as a throwable callback that clears errorsSignModel by emitting null, launched in the view
 * model's own coroutine scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ErrorRecordsFailureHandler(private val model: TrafficViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.errorsSignModel.emit(null)
        }
    }
}

/*
 * Ignores the throwable and calls emitNullTrafficSignDetail inside viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RequestTrafficSignsErrorHandler(private val model: TrafficViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.emitNullTrafficSignDetail()
        }
    }
}

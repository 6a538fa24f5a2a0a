/*
 * Handles any failed route-state update by launching a viewModelScope coroutine that emits false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun handleUpdateRouteStateError(
    model: RouteViewModel,
    throwable: Throwable
) {
    model.viewModelScope.launch {
        emitRouteReasonFailure(model)
    }
}

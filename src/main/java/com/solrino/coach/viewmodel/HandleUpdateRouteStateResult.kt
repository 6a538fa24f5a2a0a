/*
 * Forwards a route-state update response to emitRouteReasonResult from code that cannot suspend.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun handleUpdateRouteStateResult(
    model: RouteViewModel,
    response: ZMResponse<Boolean>
) {
    // Launched in viewModelScope, so the emission is cancelled when the ViewModel is cleared.
    model.viewModelScope.launch {
        emitRouteReasonResult(model, response)
    }
}

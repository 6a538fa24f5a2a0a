/*
 * Runs updateRouteStateRequest on Dispatchers.IO and returns its ZMResponse to the suspending
 * caller.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateRouteStateWithContext(
    model: RouteViewModel,
    id: Int,
    type: Int,
    reason: String
): ZMResponse<Boolean> {
    // The caller suspends rather than blocks until the request returns.
    return withContext(Dispatchers.IO) {
        updateRouteStateRequest(model, id, type, reason)
    }
}

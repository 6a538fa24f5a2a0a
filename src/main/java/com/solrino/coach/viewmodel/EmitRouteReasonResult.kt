/*
 * Emits a response's Boolean outcome to routReasonModel, or false when the response is
 * unsuccessful.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

internal suspend fun emitRouteReasonResult(
    model: RouteViewModel,
    response: ZMResponse<Boolean>
) {
    if (response.success) {
        // A successful response with null data still emits false.
        model.routReasonModel.emit(response.data ?: false)
    } else {
        model.routReasonModel.emit(false)
    }
}

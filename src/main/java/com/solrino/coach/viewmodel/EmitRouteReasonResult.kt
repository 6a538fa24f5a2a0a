package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

internal suspend fun emitRouteReasonResult(
    model: RouteViewModel,
    it: ZMResponse<Boolean>
) {
    if (it.success) {
        // A successful response with null data emits false, never null.
        model.routReasonModel.emit(it.data ?: false)
    } else {
        model.routReasonModel.emit(false)
    }
}

/*
 * Reports a failed route-reason outcome by emitting false to routReasonModel.
 */
package com.solrino.coach.viewmodel

internal suspend fun emitRouteReasonFailure(model: RouteViewModel) {
    model.routReasonModel.emit(false)
}

/*
 * Connects the view model's flows to their collectors on the activity; each function suspends, so
 * it must be launched from a coroutine.
 */
package com.solrino.coach.activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RouteDetailActivity.collectRouteDetail(state: Lifecycle.State) {
    // Collection starts when the lifecycle reaches state, is cancelled below it, and restarts with
    // a new collector on each return.
    lifecycle.repeatOnLifecycle(state) {
        routeViewModel.routeDetailModel.flow.collect(RouteDetailCollector(this@collectRouteDetail))
    }
}

internal suspend fun RouteDetailActivity.collectRouteType(state: Lifecycle.State) {
    lifecycle.repeatOnLifecycle(state) {
        routeViewModel.routModel.flow.collect(RouteTypeCollector(this@collectRouteType))
    }
}

/**
 * Unlike the two above, this collects whatever the lifecycle state, for as long as the calling
 * coroutine runs.
 */
internal suspend fun RouteDetailActivity.collectDeleteJourney() {
    routeViewModel.dealJourneyModel.flow.collect(DeleteJourneyCollector(this))
}

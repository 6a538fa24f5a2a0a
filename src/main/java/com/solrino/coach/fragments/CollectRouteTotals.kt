/*
 * Collects the view model's driving route model flow into a RouteTotalsCollector bound to this
 * fragment.
 */
package com.solrino.coach.fragments

internal suspend fun RouteFragment.collectRouteTotals() {
    viewModel.drivingRouteModel.flow.collect(RouteTotalsCollector(this))
}

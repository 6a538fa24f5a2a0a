/*
 * Collects the view model's driving record flow into a RouteRecordsCollector bound to this
 * fragment.
 */
package com.solrino.coach.fragments

internal suspend fun RouteFragment.collectRouteRecords() {
    viewModel.drivingRecord.flow.collect(RouteRecordsCollector(this))
}

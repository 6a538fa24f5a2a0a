/*
 * Feeds RouteFragment's drivingMoreRecord flow into a RouteMoreRecordsCollector only while the
 * given fragment's lifecycle is at least minActiveState.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class MoreRecordsLifecycleCollector internal constructor(
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val routeFragment: RouteFragment,
) {
    suspend fun start() {
        val lifecycle = fragment.lifecycle
        // Collection is cancelled below minActiveState and restarted with a new collector on each
        // return; start suspends until the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(minActiveState) {
            routeFragment.viewModel.drivingMoreRecord.flow.collect(
                RouteMoreRecordsCollector(routeFragment)
            )
        }
    }
}

/*
 * Feeds RouteFragment's routModel flow into a LoadingStateCollector only while the given
 * fragment's lifecycle is at least minActiveState.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LoadingStateLifecycleCollector internal constructor(
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val routeFragment: RouteFragment,
) {
    suspend fun start() {
        val lifecycle = fragment.lifecycle
        // The block is cancelled when the lifecycle drops below minActiveState and rerun with a
        // fresh collector when it returns; start suspends until the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(minActiveState) {
            routeFragment.viewModel.routModel.flow.collect(
                LoadingStateCollector(routeFragment)
            )
        }
    }
}

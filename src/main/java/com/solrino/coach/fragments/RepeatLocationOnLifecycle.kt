/*
 * Feeds the home view model's timer values to a LocationCollector, gated by the given fragment's
 * lifecycle.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun repeatLocationOnLifecycle(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    homeFragment: HomeFragment
) {
    // Each return to minActiveState starts a fresh collector, and the call suspends until
    // destruction.
    fragment.lifecycle.repeatOnLifecycle(minActiveState) {
        homeFragment.homeViewModel.timerValue.flow.collect(LocationCollector(homeFragment))
    }
}

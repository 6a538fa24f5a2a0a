/*
 * Feeds apiKeyeData values to a StatusCollector only while the given fragment's lifecycle is at
 * least minActiveState.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun repeatStatusOnLifecycleB(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    homeFragment: HomeFragment
) {
    // The lifecycle comes from fragment but data and collector from homeFragment, so the two may
    // differ.
    fragment.lifecycle.repeatOnLifecycle(minActiveState) {
        homeFragment.userViewModel.apiKeyeData.flow.collect(StatusCollector(homeFragment))
    }
}

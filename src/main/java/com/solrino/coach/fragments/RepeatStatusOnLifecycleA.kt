/*
 * Feeds the user view model's apiKeyeData values to a StatusCollector, gated by the given
 * fragment's lifecycle.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun repeatStatusOnLifecycleA(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    homeFragment: HomeFragment
) {
    // Collection is cancelled below minActiveState and restarted with a new collector when it is
    // reached again.
    fragment.lifecycle.repeatOnLifecycle(minActiveState) {
        homeFragment.userViewModel.apiKeyeData.flow.collect(StatusCollector(homeFragment))
    }
}

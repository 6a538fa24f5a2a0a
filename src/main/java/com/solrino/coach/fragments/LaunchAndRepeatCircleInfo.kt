package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Suspends until the lifecycle is destroyed; collection is cancelled whenever the lifecycle drops
 * below minActiveState.
 */
suspend fun launchAndRepeatCircleInfo(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    circleFragment: CircleFragment
) {
    // Restart collecting each time the lifecycle reaches minActiveState again
    fragment.lifecycle.repeatOnLifecycle(minActiveState) {
        collectCircleInfo(circleFragment)
    }
}

/*
 * Collects the behaviour improve flow into an ImproveCollector only while the activity is at least
 * minActiveState.
 */
package com.solrino.coach

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectImprove(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    mainActivity: MainActivity
) {
    // The block restarts, with a new collector, whenever the lifecycle climbs back to that state.
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        mainActivity.behaviourImproveViewModel.improveModel.flow.collect(
            collector = ImproveCollector(mainActivity)
        )
    }
}

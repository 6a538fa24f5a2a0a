/*
 * Collects the home announcement flow into a PeakAnnouncementCollector while the activity is at
 * least minActiveState.
 */
package com.solrino.coach

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectPeakAnnouncement(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    mainActivity: MainActivity
) {
    // This call suspends until the lifecycle is destroyed, cancelling and restarting collection as
    // the state changes.
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        mainActivity.homeViewModel.displayAnnouncementModel.flow.collect(
            collector = PeakAnnouncementCollector(mainActivity)
        )
    }
}

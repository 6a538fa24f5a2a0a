/*
 * Collects the home journey flow into a FirstJourneyCollector while the activity is at least
 * minActiveState.
 */
package com.solrino.coach

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectFirstJourney1(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    mainActivity: MainActivity
) {
    // Each restart after dropping below that state builds a fresh collector.
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        mainActivity.homeViewModel.homeJourneyModel.flow.collect(
            collector = FirstJourneyCollector(mainActivity)
        )
    }
}

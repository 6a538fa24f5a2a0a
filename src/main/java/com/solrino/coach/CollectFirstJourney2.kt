/*
 * Collects the home journey flow into a FirstJourneyCollector only while the activity stays at
 * least minActiveState.
 */
package com.solrino.coach

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectFirstJourney2(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    mainActivity: MainActivity
) {
    // Falling below the state cancels collection; returning re-runs this block with a new
    // collector.
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        mainActivity.homeViewModel.homeJourneyModel.flow.collect(
            collector = FirstJourneyCollector(mainActivity)
        )
    }
}

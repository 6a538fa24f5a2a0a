/*
 * Collects the view model's article flow into an ArticlesCollector while the owner is at least
 * minActiveState, restarting collection whenever it re-enters that state.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DrivingBehaviorDetectActivity.collectArticles(
    owner: AppCompatActivity,
    minActiveState: Lifecycle.State,
) {
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        viewModel.articles.collect(ArticlesCollector(this@collectArticles))
    }
}

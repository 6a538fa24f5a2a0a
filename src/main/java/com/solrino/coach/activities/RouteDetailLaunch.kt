package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the route detail collection each time the activity's lifecycle reaches
 * at least [minActiveState], and cancels it when the lifecycle drops below it.
 */
suspend fun launchRouteDetailCollector(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    routeDetailActivity: RouteDetailActivity,
) {
    // Suspends until the lifecycle is destroyed, so the caller stays here; the block restarts on
    // every return to minActiveState.
    activity.lifecycle.repeatOnLifecycle(
        minActiveState,
    ) {
        routeDetailActivity.routeViewModel.routeDetailModel.flow.collect(RouteDetailCollector(routeDetailActivity))
    }
}

/*
 * The call suspends until destroy. It restarts collectRouteTotals from scratch whenever
 * minActiveState is re-entered and cancels it on dropping below.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 按 Fragment 生命周期在 [minActiveState] 时重复采集 [collectRouteTotals]。
 */
internal suspend fun RouteFragment.repeatRouteTotals(minActiveState: Lifecycle.State) {
    lifecycle.repeatOnLifecycle(minActiveState) {
        collectRouteTotals()
    }
}

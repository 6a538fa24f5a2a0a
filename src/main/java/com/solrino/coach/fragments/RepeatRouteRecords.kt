/*
 * repeatOnLifecycle suspends until the lifecycle is destroyed. It cancels collection when the
 * lifecycle drops below minActiveState and starts it fresh each time that state is reached again.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 按 Fragment 生命周期在 [minActiveState] 时重复采集 [collectRouteRecords]。
 */
internal suspend fun RouteFragment.repeatRouteRecords(minActiveState: Lifecycle.State) {
    lifecycle.repeatOnLifecycle(minActiveState) {
        collectRouteRecords()
    }
}

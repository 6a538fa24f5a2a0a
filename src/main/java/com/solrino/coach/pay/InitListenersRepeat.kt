/*
 * Collects product updates only while the lifecycle is at least the given state, restarting
 * whenever it returns there.
 */
package com.solrino.coach.pay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun initListenersRepeat(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    vipActivity: VipActivity
) {
    activity.lifecycle.repeatOnLifecycle(minActiveState) { initListenersCollect(vipActivity) }
}

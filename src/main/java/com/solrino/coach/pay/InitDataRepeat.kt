package com.solrino.coach.pay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun initDataRepeat(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    vipActivity: VipActivity
) {
    // Restarts initDataBlock each time minActiveState is reached and cancels it whenever the
    // lifecycle drops below that state.
    activity.lifecycle.repeatOnLifecycle(minActiveState) { initDataBlock(vipActivity) }
}

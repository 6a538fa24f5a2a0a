/*
 * Reruns initDataRepeatBlock for mainActivity each time the activity's lifecycle reaches the given
 * state.
 */
package com.solrino.coach

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 在生命周期至少处于指定状态时, 重复执行初始化数据的代码块.
 */
suspend fun initDataLaunchAndRepeat(
    activity: AppCompatActivity,
    state: Lifecycle.State,
    mainActivity: MainActivity
) {
    // The block is cancelled when the lifecycle falls below the state, and this call suspends
    // until the lifecycle is destroyed.
    activity.lifecycle.repeatOnLifecycle(state) {
        initDataRepeatBlock(mainActivity)
    }
}

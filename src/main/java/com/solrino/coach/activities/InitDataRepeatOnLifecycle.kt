/*
 * Collects the detect activity's Bluetooth bind status flow into a BindResultCollector while this
 * activity's lifecycle stays at or above minActiveState.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 在指定 Lifecycle 状态下重复收集蓝牙绑定状态。
 */
suspend fun AppCompatActivity.repeatInitDataOnLifecycle(
    minActiveState: Lifecycle.State,
    detectActivity: DrivingBehaviorDetectActivity,
) {
    // The labeled receiver names this activity's lifecycle, not the detect activity's, as the one
    // that gates collection.
    this@repeatInitDataOnLifecycle.lifecycle.repeatOnLifecycle(minActiveState) {
        // The block reruns on each restart, so every restart builds a fresh collector.
        detectActivity.viewModel.bindBluetoothStatus.flow.collect(
            BindResultCollector(detectActivity)
        )
    }
}

/*
 * Feeds the detect activity's Bluetooth bind status into a BindResultCollector while this activity
 * is at least in minActiveState.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 在生命周期内重复收集绑定结果。
 */
suspend fun AppCompatActivity.repeatInitDataBindResult(
    minActiveState: Lifecycle.State,
    detectActivity: DrivingBehaviorDetectActivity,
) {
    // repeatOnLifecycle cancels collection when the state falls below minActiveState, restarts it
    // on return, and suspends until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(minActiveState) {
        detectActivity.viewModel.bindBluetoothStatus.flow.collect(BindResultCollector(detectActivity))
    }
}

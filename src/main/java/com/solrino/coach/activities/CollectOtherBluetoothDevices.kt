/*
 * Collects the view model's list of other Bluetooth devices into an OtherDevicesCollector, only
 * while the owner is at least minActiveState.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DrivingBehaviorDetectActivity.collectOtherBluetoothDevices(
    owner: AppCompatActivity,
    minActiveState: Lifecycle.State,
) {
    // This call suspends the caller until the owner is destroyed, so it needs its own coroutine.
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        viewModel.otherBluetoothDevices.collect(OtherDevicesCollector(this@collectOtherBluetoothDevices))
    }
}

/*
 * Collects the view model's list of the user's own Bluetooth devices into a
 * BluetoothDevicesCollector, only while the owner is at least minActiveState.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DrivingBehaviorDetectActivity.collectMyBluetoothDevices(
    owner: AppCompatActivity,
    minActiveState: Lifecycle.State,
) {
    // This call suspends the caller until the owner is destroyed, so it needs its own coroutine.
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        viewModel.myBluetoothDevices.collect(BluetoothDevicesCollector(this@collectMyBluetoothDevices))
    }
}

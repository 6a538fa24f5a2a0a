/*
 * Forwards each emitted list of the user's own Bluetooth devices to the activity's
 * renderMyDevices, redrawing on every new list.
 */
package com.solrino.coach.activities

import com.solrino.coach.viewmodel.BluetoothDeviceUi
import kotlinx.coroutines.flow.FlowCollector

internal class BluetoothDevicesCollector(
    private val activity: DrivingBehaviorDetectActivity,
) : FlowCollector<List<BluetoothDeviceUi>> {
    override suspend fun emit(value: List<BluetoothDeviceUi>) {
        activity.renderMyDevices(value)
    }
}

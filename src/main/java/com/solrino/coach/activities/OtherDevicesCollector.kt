/*
 * Draws each emitted list of other Bluetooth devices into the activity's other-devices container,
 * then updates that section through updateOtherDevicesUi.
 */
package com.solrino.coach.activities

import com.solrino.coach.viewmodel.BluetoothDeviceUi
import kotlinx.coroutines.flow.FlowCollector

internal class OtherDevicesCollector(
    private val activity: DrivingBehaviorDetectActivity,
) : FlowCollector<List<BluetoothDeviceUi>> {
    override suspend fun emit(value: List<BluetoothDeviceUi>) {
        val llOtherBluetoothDevices = activity.mViewBinding.llOtherBluetoothDevices
        activity.renderDeviceList(
            llOtherBluetoothDevices,
            value,
            false,
        )
        // Runs after the render, passing false and whether the list is empty; the activity decides
        // what an empty list shows.
        activity.updateOtherDevicesUi(false, value.isEmpty())
    }
}

/*
 * Passes each device list it receives to the dialog's showDevices unchanged, with no filtering or
 * deduplication in between.
 */
package com.solrino.coach.dialogs

import com.solrino.coach.viewmodel.BluetoothDeviceUi
import kotlinx.coroutines.flow.FlowCollector

/**
 * 观察设备列表 Flow —— 收到空列表也更新显示。
 */
class BluetoothDeviceListCollector(private val dialog: RecordingModeConfigDialog) : FlowCollector<List<BluetoothDeviceUi>> {
    override suspend fun emit(value: List<BluetoothDeviceUi>) {
        dialog.showDevices(value)
    }
}

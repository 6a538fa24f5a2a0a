/*
 * Handles each Bluetooth bind result sent to the dialog: it ends the binding state, redraws the
 * current device list, and shows the message in a toast only on failure.
 */
package com.solrino.coach.dialogs

import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.viewmodel.BluetoothBindResult
import kotlinx.coroutines.flow.FlowCollector

class BluetoothBindResultCollector(private val dialog: RecordingModeConfigDialog) : FlowCollector<BluetoothBindResult> {
    override suspend fun emit(value: BluetoothBindResult) {
        dialog.isBinding = false
        dialog.showDevices(dialog.drivingViewModel.myBluetoothDevices.value)
        if (!value.success) {
            dialog.toast(value.message)
        }
    }
}

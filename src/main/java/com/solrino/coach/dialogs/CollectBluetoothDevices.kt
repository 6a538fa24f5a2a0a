/*
 * Suspends, passing every device list emission to a BluetoothDeviceListCollector for the dialog.
 */
package com.solrino.coach.dialogs

suspend fun collectBluetoothDevices(dialog: RecordingModeConfigDialog) {
    dialog.drivingViewModel.myBluetoothDevices.collect(BluetoothDeviceListCollector(dialog))
}

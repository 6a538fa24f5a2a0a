/*
 * Suspends, passing every bind status emission to a BluetoothBindResultCollector for the dialog.
 */
package com.solrino.coach.dialogs

suspend fun collectBindResult(dialog: RecordingModeConfigDialog) {
    dialog.drivingViewModel.bindBluetoothStatus.flow.collect(BluetoothBindResultCollector(dialog))
}

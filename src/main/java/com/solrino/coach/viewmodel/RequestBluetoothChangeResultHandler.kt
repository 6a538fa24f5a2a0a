/*
 * Turns a Bluetooth change result into a bind status event with the device name and the success or
 * failure message, emitted on the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RequestBluetoothChangeResultHandler(
    private val viewModel: DrivingBehaviorDetectViewModel,
    private val deviceName: String,
    private val successMessage: String,
    private val failedMessage: String
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        viewModel.viewModelScope.launch {
            viewModel.bindBluetoothStatus.emit(
                BluetoothBindResult(
                    success = ok,
                    deviceName = deviceName,
                    message = if (ok) successMessage else failedMessage
                )
            )
            // Only a successful change refetches the device list, and the refetch starts after the
            // emit in the same coroutine.
            if (ok) {
                viewModel.fetchMyBluetoothDevices()
            }
        }
    }
}

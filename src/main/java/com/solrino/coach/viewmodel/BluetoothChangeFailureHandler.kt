/*
 * Reports a failed Bluetooth change by emitting a false BluetoothBindResult with the given device
 * name and message.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class BluetoothChangeFailureHandler(
    private val model: DrivingBehaviorDetectViewModel,
    private val deviceName: String,
    private val failedMessage: String
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // emit suspends, so it runs in a coroutine in the view model's scope.
        model.viewModelScope.launch {
            model.bindBluetoothStatus.emit(
                BluetoothBindResult(
                    false,
                    deviceName,
                    failedMessage
                )
            )
        }
    }

}

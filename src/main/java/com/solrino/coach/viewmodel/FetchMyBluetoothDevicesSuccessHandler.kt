/*
 * Reacts to a device fetch response by re-emitting the Bluetooth UI unless the call succeeded with
 * data exactly true.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class FetchMyBluetoothDevicesSuccessHandler(
    private val viewModel: DrivingBehaviorDetectViewModel
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        if (!response.success) {
            viewModel.viewModelScope.launch { viewModel.emitBluetoothUi() }
            return
        }
        // Null or false data falls through to the emit below, the same as a failed response.
        if (response.data == true) {
            return
        }
        viewModel.viewModelScope.launch { viewModel.emitBluetoothUi() }
    }
}

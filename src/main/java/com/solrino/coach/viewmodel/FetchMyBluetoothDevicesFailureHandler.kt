/*
 * Handles a failed device fetch by re-emitting the Bluetooth UI state on the view model's scope;
 * the error itself is ignored.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class FetchMyBluetoothDevicesFailureHandler(
    private val viewModel: DrivingBehaviorDetectViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch { viewModel.emitBluetoothUi() }
    }
}

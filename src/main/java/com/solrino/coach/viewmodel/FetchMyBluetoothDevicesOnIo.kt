/*
 * Moves the locked Bluetooth list refresh onto the IO dispatcher and returns its wrapped result to
 * the caller.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DrivingBehaviorDetectViewModel.fetchMyBluetoothDevicesOnIo(): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        refreshBluetoothDevicesLocked()
    }
}

/*
 * Serializes refreshes through bluetoothMutex so calls on this path never overlap, and wraps the
 * refreshBluetoothListInternal result with code 200.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.sync.withLock

internal suspend fun DrivingBehaviorDetectViewModel.refreshBluetoothDevicesLocked(): ZMResponse<Boolean> {
    bluetoothMutex.withLock {
        return ZMResponse("", 200, refreshBluetoothListInternal(), null, null)
    }
}

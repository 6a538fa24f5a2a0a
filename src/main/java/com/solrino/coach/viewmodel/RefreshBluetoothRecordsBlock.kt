/*
 * Refreshes the Bluetooth records through the cache repository's locked refresh and returns its
 * list, or null, unchanged.
 */
package com.solrino.coach.viewmodel

import com.solrino.coach.manager.BluetoothCacheRepository
import com.gyf.cactus.core.bean.DriverBluetooth

internal class RefreshBluetoothRecordsBlock {
    suspend operator fun invoke(): List<DriverBluetooth>? {
        return BluetoothCacheRepository.refreshLocked()
    }
}

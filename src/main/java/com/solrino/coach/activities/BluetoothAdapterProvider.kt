/*
 * Returns the default Bluetooth adapter through the deprecated static call, or null where the
 * device has no Bluetooth.
 */
package com.solrino.coach.activities

import android.bluetooth.BluetoothAdapter

internal object BluetoothAdapterProvider : () -> BluetoothAdapter? {
    @Suppress("DEPRECATION")
    override fun invoke(): BluetoothAdapter? {
        return BluetoothAdapter.getDefaultAdapter()
    }
}

/*
 * Keeps the Bluetooth scan, connect and advertise permissions, which were added in Android 12, as
 * one fixed list.
 */
package app.dallatra.com.utils

import android.Manifest

/** Permissions that are asked for together. */
object PermissionGroups {
    object Bluetooth {
        val permissions = listOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE
        )
    }
}

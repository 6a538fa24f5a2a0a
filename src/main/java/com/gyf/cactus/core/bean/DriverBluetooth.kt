/*
 * Parcelable record of a named Bluetooth entry with id, status and del values, all nullable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class DriverBluetooth : Parcelable {
    var bluetoothName: String? = null
    var del: Int? = null
    var id: Long? = null
    var status: Int? = null

    override fun describeContents(): Int {
        return 0
    }
}

package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Setters are private, so outside code can read these paging counters but never assign them.
 */
@Parcelize
class DriverBluetoothResponse : Parcelable {
    var current:Int = 0
        private set

    var pages:Int = 0
        private set

    var records:List<DriverBluetooth>? = null
        private set

    var size:Int = 0
        private set

    var total:Int = 0
        private set
}

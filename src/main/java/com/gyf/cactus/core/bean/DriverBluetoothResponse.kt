/*
 * Holds one page of DriverBluetooth records with its paging counters (current, pages, size,
 * total). Setters are private, so only the class and its companion Parceler can assign them. The
 * Parceler writes and reads the fields by hand in one fixed order. Because a Parcel is read by
 * position, write and create must keep that order.
 */
package com.gyf.cactus.core.bean

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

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

    companion object : Parceler<DriverBluetoothResponse> {
        /**
         * Writes records between pages and size; create must read it back at the same spot.
         */
        override fun DriverBluetoothResponse.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(current)
            parcel.writeInt(pages)
            parcel.writeList(records)
            parcel.writeInt(size)
            parcel.writeInt(total)
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun create(parcel: Parcel): DriverBluetoothResponse =
            DriverBluetoothResponse().apply {
                current = parcel.readInt()
                pages = parcel.readInt()
                // writeList marks a null list, so readArrayList gives null back rather than an
                // empty list.
                records = parcel.readArrayList(DriverBluetooth::class.java.classLoader) as List<DriverBluetooth>?
                size = parcel.readInt()
                total = parcel.readInt()
            }
    }
}

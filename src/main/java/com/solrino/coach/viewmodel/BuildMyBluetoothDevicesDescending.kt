package com.solrino.coach.viewmodel

import kotlin.comparisons.compareValues

/**
 * Connected devices sort first: the arguments are swapped, so true comes before false.
 */
internal class BuildMyBluetoothDevicesDescending<T> : Comparator<BluetoothDeviceUi> {
    override fun compare(a: BluetoothDeviceUi, b: BluetoothDeviceUi): Int {
        return compareValues(b.connected, a.connected)
    }
}

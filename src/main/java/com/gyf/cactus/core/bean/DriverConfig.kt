/*
 * Mutable holder for one optional duration, null until something assigns it.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class DriverConfig : Parcelable{
    var duration:Int? = null
}

/*
 * Holds an activity's status and distance, both nullable and null by default.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ActivityInfo() : Parcelable {

    var status: Int? = null
    var distance: Double? = null

}

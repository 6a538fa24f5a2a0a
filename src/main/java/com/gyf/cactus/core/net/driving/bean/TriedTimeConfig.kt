/*
 * Holds a time window as begin and end strings, plus a single duration value and its description,
 * all nullable.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TriedTimeConfig() : Parcelable {
    var timeBegin: String? = null
    var timeEnd: String? = null
    var singleDurationDesc: String? = null
    var singleDuration: Double? = null
}

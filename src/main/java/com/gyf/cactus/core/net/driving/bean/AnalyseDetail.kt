/*
 * Carries a behaviour value with its explanation, and renders the two as one comma-joined string.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AnalyseDetail : Parcelable {

    var behaviorValue: Double? = null

    var explain: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nulls print as "null": explain "x" with value 1.5 gives "x,1.5", and with neither set gives
     * "null,null".
     */
    override fun toString(): String {
        return "$explain,$behaviorValue"
    }
}

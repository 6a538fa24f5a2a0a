/*
 * Holds a risk summary: tired and night tired times plus a list of route points, all read-only to
 * callers.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RiskDetail : Parcelable {
    var tiredTime: Double? = null
        private set
    var nightTiredTime: Double? = null
        private set
    var riskList: MutableList<RecordRoute>? = null
        private set
}

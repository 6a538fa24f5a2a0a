/*
 * Holds one risk category with the routes it covers, a count, a selection flag and tiredness
 * durations; isTired is the only non-null field and defaults to false.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RiskType() : Parcelable {
    var riskList: List<RecordRoute>?=null
    var type: Int? = null
    var risktType: String? = null
    var count: Int? = null
    var isSelctedStatus: Boolean? = null
    var isTired: Boolean = false
    var tiredTime: Double? = null
    var dailyTiredTime: Double? = null
    var nightTiredTime: Double? = null
}

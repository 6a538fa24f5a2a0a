/*
 * Parcelable result that pairs a success flag with the user's circle data and a list of analysis
 * entries.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CircleInfo : Parcelable {
    var success = false
    var userCircle: CircleUser? = null
    var analysData: List<AnalyseNewBean>? = null
}

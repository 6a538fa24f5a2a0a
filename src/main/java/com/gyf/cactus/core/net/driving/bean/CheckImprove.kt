/*
 * Holds a numeric type and a string subType, both null until set.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckImprove : Parcelable {
    var type: Int? = null
    var subType: String? = null
}

/*
 * Holds a set of improvement items as the records list, plus nullable total and size counts, all
 * null until filled.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ImproveResponse : Parcelable {
    var total: Int? = null
    var size: Int? = null

    var records: MutableList<ImproveData>? = null
}

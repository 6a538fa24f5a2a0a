/*
 * One platform entry, where type starts empty, carType starts at zero, and name and icon start
 * null.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PlatFormItemBean : Parcelable {
    var name: String? = null
    var icon: Int? = null
    var type: String = ""
    var carType: Int = 0
}

/*
 * A named point's latitude and longitude, all nullable; open for subclasses.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class BaiduPoint: Parcelable {

    var lat: Double? = null
    var lng: Double? = null
    var name: String? = null

}

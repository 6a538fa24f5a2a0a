/*
 * Parcelable holder pairing a route id with a type; both stay null until set.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UpdateInfo : Parcelable {

    var routeId: Int? = null

    var type: Int? = null

}

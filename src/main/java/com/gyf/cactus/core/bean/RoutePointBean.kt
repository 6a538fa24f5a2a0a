package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RoutePointBean : Parcelable {

    var address: String? = null

    var content: String? = null

    var latitude: Double? = null

    var longitude: Double? = null

    var point: String? = null

    /**
     * A new point counts as a waypoint, while isStart and isEnd begin false.
     */
    var isWay: Boolean = true

    var menuStatus: Boolean = false

    var inputContent: String? = null

    var isStart: Boolean = false

    var isEnd: Boolean = false

    var deleteStatus: Boolean = false
}

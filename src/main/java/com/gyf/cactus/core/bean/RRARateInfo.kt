/*
 * Holds one assessed route with its risk details. Unlike RRAPlanRoadInfo, property names match
 * their keys, distance and duration are Double, and every field but isSelected is nullable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @class RRARateInfo 路线数据类
 */
@Parcelize
class RRARateInfo : Parcelable {
    var riskPointNum: Int? = null
    var id: Int? = null
    var assessId: Int? = null
    var name: String? = null
    var startPlace: String? = null
    var endPlace: String? = null
    var startPoint: String? = null
    var endPoint: String? = null
    var path: List<RRAWayPoint>? = null
    var waypoints: List<RRAWayPoint>? = null
    var distance: Double? = null
    var duration: Double? = null
    var roadRisk: String? = null
    var riskPointStatus: Int? = null
    var riskContext: String? = null
    /**
     * Only non-null property here; it starts false.
     */
    var isSelected: Boolean = false
}

/*
 * Parcelable, mutable summary of a user's profile and journey statistics, split into driving,
 * riding and combined totals; every field is nullable and starts null.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class OverviewShare : Parcelable {
    var avatar: String? = null
    var distance: Double? = null
    var medalCount: Int? = null
    var nickName: String? = null
    var score: Double? = null


    //司机、乘客
    var drivingDistance: Double? = null
    var drivingDuration: Double? = null
    var drivingTimes: Int? = null

    /**
     * Rider counterparts of the driving statistics above.
     */
    var riderDistance: Double? = null
    var riderDuration: Double? = null
    var riderTimes: Int? = null


    //不分
    var duration: Double? = null
    var journeyTimes: Int? = null
}

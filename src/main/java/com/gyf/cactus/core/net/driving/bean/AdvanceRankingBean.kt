/*
 * Holds one vehicle ranking entry: average score, rank number, total kilometres, and the vehicle's
 * name, series and logo. Every field is nullable and starts as null.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AdvanceRankingBean : Parcelable {

    var avgScore: Double? = null

    var rankNo: Int? = null

    var totalKms: Double? = null

    var vehicleLogo: String? = null

    var vehicleName: String? = null

    var vehicleSeries: String? = null

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}

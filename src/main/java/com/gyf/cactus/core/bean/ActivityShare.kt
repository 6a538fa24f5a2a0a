/*
 * Mutable Parcelable holder of seven nullable fields, all null until set, so readers must handle
 * unset values.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ActivityShare: Parcelable {

    var activityId: Int? = null

    var analyseType: Int? = null

    var subAnalyseType: String? = null

    var brand: String? = null

    var token: String? = null

    var deviceId: String? = null

    var id: Int? = null

}

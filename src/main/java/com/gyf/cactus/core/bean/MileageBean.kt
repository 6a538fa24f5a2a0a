/*
 * A mutable, parcelable mileage record with distance, total distance, start and end times and a
 * type, each null until assigned.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MileageBean : Parcelable {
    var distance: Double? = null
    var endTime: String? = null
    var startTime: String? = null
    var totalDistance: Double? = null
    var type: Int? = null
}

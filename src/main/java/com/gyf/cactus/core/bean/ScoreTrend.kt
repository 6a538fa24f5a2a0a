package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ScoreTrend : Parcelable {

    /**
     * Every field is nullable with no default, so absent values stay null rather than zero. Check
     * for null before summing or averaging.
     */
    var avgScore: Double? = null

    var detailNumber: Int? = null

    var endTime: String? = null

    var journeyCount: Int? = null

    var startTime: String? = null

    var statDate: String? = null

    var statMonth: Int? = null

    var statWeek: Int? = null

    var statYear: Int? = null

    var time: String? = null

    var totalDistance: Double? = null

    var weekEndDate: String? = null

    var weekStartDate: String? = null
}

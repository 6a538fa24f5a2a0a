/*
 * Gson model of one driving score summary: integer event counters, double measures such as
 * distance, duration and score, a status code, a title and a nested journey record. Absent JSON
 * fields keep their zero or null initializers.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class LastScoreBean : Parcelable {
    @SerializedName("brakesCount")
    var brakesCount: Int = 0
    @SerializedName("distance")
    var distance: Double = 0.0
    @SerializedName("distractionCount")
    var distractionCount: Int = 0
    @SerializedName("duration")
    var duration: Double = 0.0
    /**
     * Nested Records value, left null when the response omits it.
     */
    @SerializedName("journey")
    var journey: Records? = null
    @SerializedName("overspeedCount")
    var overspeedCount: Int = 0
    @SerializedName("rapidlyAccelerateCount")
    var rapidlyAccelerateCount: Int = 0
    @SerializedName("score")
    var score: Double = 0.0
    @SerializedName("sharpBendCount")
    var sharpBendCount: Int = 0
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("tiredTime")
    var tiredTime: Double = 0.0
    @SerializedName("title")
    var title: String? = null
}

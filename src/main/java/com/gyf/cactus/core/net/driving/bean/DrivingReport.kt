/*
 * Parcelable driving report read with Gson, holding monthly details along with scores, averages,
 * distances and times for the user, the department, the company and everyone. Each key is pinned
 * with an annotation.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class DrivingReport : Parcelable {

    /**
     * The annotation sets the JSON key, so renaming the property does not change which key Gson
     * reads.
     */
    @SerializedName("dataMonth")
    var dataMonth: List<ReportDetail>? = null

    /**
     * Gson creates this class through its no-arg constructor, so the initial values stay when a
     * key is absent. An explicit JSON null still stores null, so every numeric field can be null.
     */
    @SerializedName("companyAvgScore")
    var companyAvgScore: Int? = 0

    @SerializedName("companyTenScore")
    var companyTenScore: Int? = 0

    @SerializedName("dayAvgDistance")
    var dayAvgDistance: Double? = 0.0

    @SerializedName("departAvgScore")
    var departAvgScore: Int? = 0

    @SerializedName("departTenScore")
    var departTenScore: Int? = 0

    @SerializedName("driveTime")
    var driveTime: Double? = 0.0

    @SerializedName("sumDistance")
    var sumDistance: Double? = 0.0

    @SerializedName("tiredTime")
    var tiredTime: Double? = 0.0

    /**
     * Unlike the numeric fields, this and riskEvaluate start as null rather than as a zero value.
     */
    @SerializedName("userRiskLevel")
    var userRiskLevel: String? = null

    @SerializedName("riskEvaluate")
    var riskEvaluate: String? = null

    @SerializedName("userScore")
    var userScore: Int? = 0

    @SerializedName("allTenScore")
    var allTenScore: Double? = 0.0

    @SerializedName("driverAvgtime")
    var driverAvgtime: Double? = 0.0
}

/*
 * Holds one analysis item of a report: the user's value and comparison figures for all, company
 * and department, with explanatory text, an image and a unit.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ReportDetail : Parcelable {
    @SerializedName("allTenNum")
    var allTenNum: Double? = 0.0

    /**
     * This is a non-null Double, so it stays 0.0 when the key is missing.
     */
    @SerializedName("compareLastNum")
    var compareLastNum = 0.0

    @SerializedName("companyAvgNum")
    var companyAvgNum: Double? = 0.0

    @SerializedName("companyTenNum")
    var companyTenNum: Double? = 0.0

    @SerializedName("departAvgNum")
    var departAvgNum: Double? = 0.0

    @SerializedName("departTenNum")
    var departTenNum: Double? = 0.0

    /**
     * Has the same non-null 0.0 default as compareLastNum.
     */
    @SerializedName("userNum")
    var userNum = 0.0

    @SerializedName("analyseExplain")
    var analyseExplain: String? = null
    @SerializedName("analyseImg")
    var analyseImg: String? = null
    @SerializedName("analyseType")
    var analyseType: String? = null
    @SerializedName("unit")
    var unit: String? = null
}

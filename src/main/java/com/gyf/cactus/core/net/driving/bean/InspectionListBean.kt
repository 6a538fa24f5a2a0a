/*
 * Paged Gson result holding InspectionDetail records plus size, total and searchCount, which stay
 * zero or false when absent from JSON.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class InspectionListBean : Parcelable {
    @SerializedName("records")
    var records: List<InspectionDetail>? = null
    var searchCount: Boolean = false
    var size: Int = 0
    var total: Int = 0
}

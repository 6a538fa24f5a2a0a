/*
 * Immutable, parcelable record whose fields Gson maps under their own names: inspection, detail
 * and custom ids, reform text and an image list.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateInspection(
    @SerializedName("inspectId")
    val inspectId: String? = "",
    @SerializedName("detailId")
    val detailId: String? = null,
    @SerializedName("customId")
    val customId: String? = null,
    @SerializedName("reformContext")
    val reformContext: String? = null,
    @SerializedName("imgsListOk")
    val imgsListOk: List<InspectionImages>? = null
) : Parcelable {
}

/*
 * Immutable, parcelable upload payload that Gson writes under the annotated keys, with ids, an
 * integer context and repair images.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadChild(
    @SerializedName("id")
    val userId: String? = "",
    @SerializedName("inspectId")
    val inspectId: Int,
    @SerializedName("detailId")
    val detailId: Int,
    @SerializedName("customId")
    val customId: Int,
    @SerializedName("context")
    val context: Int,
    @SerializedName("repairImgs")
    val repairImgs: List<InspectionImages>? = null
) : Parcelable {
}

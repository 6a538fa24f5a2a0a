/*
 * Parcelable Gson model pairing a repair id with an image path, both nullable strings.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InspectionImages(@SerializedName("repairId") val repairId: String? = "",
                            @SerializedName("imgPath") val imgPath: String? = null
) : Parcelable

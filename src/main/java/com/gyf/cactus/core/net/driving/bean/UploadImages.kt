/*
 * Parcelable record carrying one nullable image path, which Gson maps to key imgPath.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadImages(
        @SerializedName("imgPath")
    val imgPath: String?)
    : Parcelable {
}

/*
 * Holds a plate number and image paths; imageList has no annotation, so Gson maps it by its field
 * name.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class UpdateInspectionTop : Parcelable {

    @SerializedName("plateNum")
    var plateNum: String? = null

    var imageList: List<String>? = null

}

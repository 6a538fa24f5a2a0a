/*
 * Holds one inspection record for upload as JSON. Gson reads and writes each field under the key
 * named in its SerializedName, and Parcelize lets the object pass between Android components.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class UploadInspect : Parcelable {
    /**
     * Stays 0 when the JSON has no id key, since Gson keeps the default.
     */
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("customId")
    var customId: String? = null
    @SerializedName("inspectId")
    var inspectId: String? = null
    @SerializedName("detailId")
    var detailId: String? = null
    @SerializedName("context")
    var context: String? = null
    @SerializedName("reformContext")
    var reformContext: String? = null
    //维修前图片
    @SerializedName("imgsListOk")
    var imgsListOk: List<UploadImages>? = null
    @SerializedName("repairImgs")
    var repairImgs: List<UploadImages>? = null
}

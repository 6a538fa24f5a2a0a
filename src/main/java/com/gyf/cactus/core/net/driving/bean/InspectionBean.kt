/*
 * Holds two lists of inspection groups that Gson reads from the JSON keys typeList and customList.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class InspectionBean : Parcelable {

    /*无缝巡检*/
    @SerializedName("typeList")
    var typeList: MutableList<InspectionGroup>? = ArrayList()

    /**
     * Both lists start as empty ArrayLists when constructed, yet both are nullable, so code that
     * reads them must still check for null.
     */
    @SerializedName("customList")
    var customList: List<InspectionGroup>? = ArrayList()

}

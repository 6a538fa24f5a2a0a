/*
 * Gson-mapped wrapper pairing an UpdateInspectionTop under key inspect with an InspectionBean
 * under key EveryInspectDao.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class UpdateInspectionBean : Parcelable {

    @SerializedName("inspect")
    var inspect: UpdateInspectionTop? = null

    @SerializedName("EveryInspectDao")
    var everyInspectDao: InspectionBean? = null

}

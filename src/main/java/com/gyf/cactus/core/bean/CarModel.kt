/*
 * A vehicle model's id, name and year, with name and year read from same-named JSON keys.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class CarModel: Parcelable {
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("year")
    var year: String? = null

}

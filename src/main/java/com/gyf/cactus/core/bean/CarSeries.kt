/*
 * A vehicle series' id, name and level; levelName is read from the JSON key levelname.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class CarSeries: Parcelable {
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("levelname")
    var levelName: String? = null
}

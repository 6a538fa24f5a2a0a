/*
 * A category of traffic signs from Gson, mapping the JSON key signDTOS onto its sign list along
 * with the type id, name, rate and count.
 */
package app.dallatra.com.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TrafficSignBean : Parcelable {
    @SerializedName("signDTOS")
    var list: List<TrafficSignDetailBean>? = null

    @SerializedName("typeId")
    var typeId: String? = null

    @SerializedName("typeName")
    var typeName: String? = null

    @SerializedName("rate")
    var rate: Float? = 0f

    @SerializedName("num")
    var num: Int? = 0
}

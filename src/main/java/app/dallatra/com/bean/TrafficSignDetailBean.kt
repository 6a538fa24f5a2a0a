/*
 * One traffic sign from Gson, with text, image URL, type name and integer collect and learning
 * flags.
 */
package app.dallatra.com.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TrafficSignDetailBean : Parcelable {
    @SerializedName("context")
    var context: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @SerializedName("isCollect")
    var isCollect: Int? = null

    @SerializedName("isLearning")
    var isLearning: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("typeName")
    var typeName: String? = null
    /**
     * With no annotation, Gson reads this only from a key of the same name, else it stays false.
     */
    var isShowContent: Boolean = false
}

/*
 * A Gson-read container pairing a list of traffic questions with their question type and numeric
 * type.
 */
package app.dallatra.com.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TrafficErrorsBean : Parcelable {
    @SerializedName("dtoList")
    var list: List<TrafficQuestionBean>? = null

    @SerializedName("questionType")
    var questionType: String? = null

    @SerializedName("type")
    var type: Int? = 0
}

/*
 * One traffic question with its options, read through Gson, plus local answering-state fields.
 */
package app.dallatra.com.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TrafficQuestionBean : Parcelable {
    var description: String? = null
    var id: Int? = null
    var imgUrl: String? = null

    @SerializedName("optionDTOS")
    var options: List<TrafficQuestionOptionBean>? = null
    var questionType: Int? = null
    var title: String? = null
    var type: String? = null
    /**
     * Keeps this placeholder text when the JSON carries no answer key.
     */
    var answer: String? =  "暂无"
    var iComplete: Boolean = false
    var isSelected: Boolean = false
    var isRight: Int = -1

}

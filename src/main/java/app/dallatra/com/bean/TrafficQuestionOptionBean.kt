/*
 * One answer option of a traffic question, linked back by questionId, with integer flags
 * defaulting to 0.
 */
package app.dallatra.com.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TrafficQuestionOptionBean : Parcelable {
    var context: String? = null
    var id: Int? = null
     var isRight: Int? = 0
     var isSelected: Int? = 0
    var optionContext: String? = null
    var questionId: Int? = null
    var type: Int? = 0
}

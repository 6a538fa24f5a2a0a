/*
 * One question with its answer, optional image and video links, and a type that defaults to 1.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QuestionBean : Parcelable {
    var imgUrl: String? = null
    var answer: String? = null
    var question: String? = null
    var videoUrl: String? = null
    var type: Int? = 1
}

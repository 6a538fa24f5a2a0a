/*
 * A parcelable answer option that pairs a numeric code with its text, both nullable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class QuestionOptions : Parcelable {
        var code: Int? = null
        var text: String? = null
}

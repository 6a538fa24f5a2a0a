/*
 * Pairs a safety observation question id with the integer of the chosen option; both start as
 * null.
 */
package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SafetyObservation() : Parcelable {
    /** 问题 ID */
    var questionId: Int? = null

    /** 选择的选项 */
    var selectedOption: Int? = null
}

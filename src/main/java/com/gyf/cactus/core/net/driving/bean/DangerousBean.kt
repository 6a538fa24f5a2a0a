/*
 * Parcelable driving-behaviour item holding a label, a kind code, a count, several Int icon
 * values, selection and tiredness flags, and its route records.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 驾驶行为参数
 */
@Parcelize
class DangerousBean : Parcelable {
    var text: String? = null
    var type = 0
    var num = 0
    var numBg = 0
    var icon = 0
    var defaultIcon = 0
    var isSelected = false
    /**
     * This stays null until it is assigned, so readers must check for null before using it.
     */
    var datas: MutableList<RecordRoute>? = null
    var isTired = false
}

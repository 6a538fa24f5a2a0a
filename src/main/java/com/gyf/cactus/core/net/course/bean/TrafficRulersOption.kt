package com.gyf.cactus.core.net.course.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class TrafficRulersOption: Parcelable {

    /**
     * 选项id
     */

    var id: Int? = null

    var trafficRegulationId: Int? = null

    /**
     * 选项内容
     */
    var context: String? = null

    /**
     * 是否是正确选项
     */
    var isRight: Int? = null

    var regulationOption: String? = null
    
    /**
     * Starts at 0 rather than null, unlike the other Int fields, so a new option always reads as a
     * definite value.
     */
    var isSelected: Int? = 0

}

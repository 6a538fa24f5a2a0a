package com.gyf.cactus.core.net.course.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class TrafficRulersQuestion: Parcelable {

    /**
     * 选项列表
     */
    var optionDTOS: List<TrafficRulersOption>? = null

    /**
     * 问题说明
     */
    var explain: String? = null

    /**
     * 标识
     */

    var id: Int? = null

    /**
     * 正确选项id
     */
    var rightOption: Int? = null

    /**
     * 问题主题
     */
    var title: String? = null

    /**
     * 图片地址
     */
    var imgUrl: String? = null

    /**
     * 交规题目模式标识
     */

    var regulationTypeId: Int? = null
    
    /**
     * Starts at -1 rather than null, so this flag is never null before an answer is recorded.
     */
    var isRight: Int = -1  // 是否正确

    var iComplete = false  // 是否作答完成

    /**
     * Unlike isRight, this one stays null until it is set.
     */
    var everIsRight: Int? = null

    var isSelected = false

}

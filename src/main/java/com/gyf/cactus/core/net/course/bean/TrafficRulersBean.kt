/*
 * Holds an answering mode's id, title, two question counts and a correct rate. All of them are
 * nullable and null until filled.
 */
package com.gyf.cactus.core.net.course.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class TrafficRulersBean: Parcelable {

    /**
     * 答题模式列表
     */

    var id: Int? = null

    /**
     * 答题模式标题
     */
    var context: String? = null

    /**
     * 题目总数
     */
    var answerNum: Int? = null

    /**
     * 已答对题目数量
     */
    var questionNum: Int? = null

    /**
     * 正确率
     */
    var rightRate: Double? = null


}

/*
 * Serializable mutable holder for one answer option of a question, with its text, image,
 * explanation, correctness code and score.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseOptionBean : Serializable {
    var id: Int? = null
    var quId: Int? = null
    var quOption: String? = null                //题目选项内容
    var correct: Int? = null                    //1：该选项为正确答案，0：该选项为错误答案
    var optionResolve: String? = null           //题目选项解析
    var quOptionChar: String? = null            //选项内容
    var quOptionImg: String? = null
    var userSelect: String? = null              //用户是否已经选择该选项
    /**
     * Starts false, while every other field here starts null until set.
     */
    var isComplete: Boolean = false
    var optionScore: Double? = null             //选项对应的分数
}

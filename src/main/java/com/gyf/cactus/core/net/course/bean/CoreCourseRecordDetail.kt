/*
 * Serializable record of one answered question that pairs the correct option string with the
 * user's choice, a result code and the embedded question bean.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseRecordDetail : Serializable {
    var id: Int? = null
    var quId: Int? = null               //问题ID
    var quOpt: String? = null           //正确答案选项
    var quScore: Double? = null         //问题分数(本题总分)
    var answerId: Int? = null           //答题ID
    var userOpt: String? = null         //用户选项
    var userOptValue: String? = null    //用户选项对应的内容
    /**
     * These codes are 1 and 2, unlike the 1 and 0 used by CoreCourseOptionBean.correct.
     */
    var answerCorrect: Int? = null      //答题结果（是否正确）1：正确，2：错误
    var questionsDTO : CoreCourseQuestionBean? = null
    var isSelected: Boolean = false   //选项是否已被选择
}

/*
 * Serializable summary of one answering attempt, with counts and scores for right and wrong
 * answers, a total score and a per-question detail list.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseRecord : Serializable {
    var time: String? = null
    var answerCount: Int? = null            //本次答题总数
    var answerWrongCount: Int? = null            //本次答题错题数
    var answerRightCount: Int? = null            //本次答题对题数
    var answerWrongScore: Double? = null            //本次答题错题分数
    var answerRightScore: Double? = null            //本次答对分数
    var totalScore: Double? = null            //本次答题总分
    var answerScore: Double? = null           //答题正确率
    var resultTimes: Int? = null
    /**
     * Stays null until set, and each entry holds one question's result.
     */
    var resultDetails : List<CoreCourseRecordDetail>? = null //每个题目展示
}

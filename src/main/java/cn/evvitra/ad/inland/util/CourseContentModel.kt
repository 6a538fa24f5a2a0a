package cn.evvitra.ad.inland.util

/**
 *  Desc 课程内容
 */
data class CourseContentModel(
    // 问答列表
    val answerList: List<Answer>,
    // 课程题目
    val courseQuestion: CourseQuestion,
)

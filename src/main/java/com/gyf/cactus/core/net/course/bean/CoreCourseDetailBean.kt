/*
 * Serializable course item with media type, video URL, category labels and learning status,
 * nesting a CoreCourseVideoQuestionBean.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

//视频信息及题库
class CoreCourseDetailBean : Serializable {
    var id: Int? = null
    var mediaType: Int? = null
    var videoUrl: String? = null
    var categoryId: Int? = null
    var categoryLevel1: String? = null
    var categoryLevel2: String? = null
    var learningStatus: Int? = null

    var courseQuestion: CoreCourseVideoQuestionBean? = null
}

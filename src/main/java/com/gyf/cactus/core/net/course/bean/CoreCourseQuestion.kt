/*
 * Serializable wrapper holding a nullable list of CoreCourseQuestionBean entries.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseQuestion : Serializable {
    var questionsList : List<CoreCourseQuestionBean>? = null
}

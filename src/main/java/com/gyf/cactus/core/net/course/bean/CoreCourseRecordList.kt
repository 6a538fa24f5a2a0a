/*
 * Serializable list of attempt records plus a nullable answer-times count.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseRecordList : Serializable {
    var answerTimes: Int? = null
    var details: List<CoreCourseRecord>? = null
}

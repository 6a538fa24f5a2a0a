/*
 * Serializable pass flag and total score, both null until set.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseResult : Serializable {
    var pass: Boolean? = null
    var totalScore: Double? = null
}

/*
 * Serializable answer option with the same fields as CoreCourseOptionBean except optionScore; all
 * start null apart from isComplete, which starts false.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseVideoOptionBean : Serializable {
    var id: Int? = null
    var quId: Int? = null
    var quOption: String? = null
    var correct: Int? = null
    var optionResolve: String? = null
    var quOptionChar: String? = null
    var quOptionImg: String? = null
    var userSelect: String? = null
    var isComplete: Boolean = false
}

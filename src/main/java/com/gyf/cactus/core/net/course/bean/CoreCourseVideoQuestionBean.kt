/*
 * Serializable question tied to a video through videoId, holding a title, type codes, a resource
 * URL, an explanation and a read-only list of options.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseVideoQuestionBean : Serializable {
    var id: Int? = null
    var videoId: Int? = null
    var quTitle: String? = null
    var quSelectType: Int? = null
    var auxiliaryType: Int? = null
    var auxiliaryUrl: String? = null
    var optionList: List<CoreCourseVideoOptionBean>? = null
    var quResolve: String? = null
    var isComplete: Boolean = false
}

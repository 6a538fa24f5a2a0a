/*
 * Serializable holder of CoreCourseVideoV2 records with nullable total and size counts.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseResultV2 : Serializable {
    var total: Int? = null
    var size: Int? = null
    var records: List<CoreCourseVideoV2>? = null
}

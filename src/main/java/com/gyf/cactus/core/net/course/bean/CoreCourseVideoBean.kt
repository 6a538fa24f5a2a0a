/*
 * Serializable wrapper around a nullable list of CoreCourseHomeVideoBean items.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseVideoBean : Serializable {
    var list: List<CoreCourseHomeVideoBean>? = null
}

/*
 * Serializable home-page video group whose category videos sit in detailList; size starts at 1920
 * by 1080.
 */
package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

// 视频信息
class CoreCourseHomeVideoBean : Serializable {
    var categoryLevel1 : String? = null
    var id: Int? = null
    var cover: String? = null
    var categoryLevel2: String? = null

    var width: Int = 1920
    var height: Int = 1080

    var detailList : List<CoreCourseCategoryVideoBean>? = null
}

/*
 * Multi-type list item whose view type is the type field. Besides its text and two Int fields, it
 * can carry lists of CourseHome or CoreCourseVideoV2 data.
 */
package com.gyf.cactus.core.net.driving.bean.course

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.gyf.cactus.core.net.course.bean.CourseHome
import kotlinx.parcelize.Parcelize

@Parcelize
class CourseBean : MultiItemEntity, Parcelable {
    var type: Int = 0
    var icon: Int = 0
    var bg: Int = 0
    /**
     * Starts as an empty string rather than null, though null may still be assigned.
     */
    var content: String? = ""
    var title: String? = ""
    var homeData: List<CourseHome>? = null
    var homeCoreData: List<CoreCourseVideoV2>? = null

    override fun getItemType(): Int {
        // Since type defaults to 0, a bean left unset reports view type 0.
        return type
    }
}

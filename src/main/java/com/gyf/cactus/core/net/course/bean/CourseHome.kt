package com.gyf.cactus.core.net.course.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class CourseHome: Parcelable {

    var id: Int = 0
    var categoryName: String? = null
    var createDate: String? = null
    var imgUrl: String? = null
    var name: String? = null
    var status: Int? = null

    /**
     * 0:未学习过
     * 1:已经学习过
     */
    var isNew: Int? = 0
    var videoUrl: String? = null
    /**
     * The defaults 4500 by 8000 give a 0.5625 (9:16) portrait ratio when the server sends no size.
     */
    var width: Int? = 4500
    var height: Int? = 8000
}

/*
 * A course entry holding id, name, category, creation date, image and video links, a learned flag
 * and a width/height pair. The companion `Parceler` writes ten values that `create` reads back in
 * the same order.
 */
package com.gyf.cactus.core.net.course.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class CourseHome: Parcelable {

    /**
     * `id` is non-null and defaults to 0, so it uses `writeInt` while the nullable ints use
     * `writeValue`.
     */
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
     * `width` and `height` start at 4500 and 8000 but are nullable, and `writeValue` keeps a null
     * through the parcel.
     */
    var width: Int? = 4500
    var height: Int? = 8000

    companion object : Parceler<CourseHome> {
        override fun CourseHome.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(categoryName)
            parcel.writeString(createDate)
            parcel.writeString(imgUrl)
            parcel.writeString(name)
            parcel.writeValue(status)
            parcel.writeValue(isNew)
            parcel.writeString(videoUrl)
            parcel.writeValue(width)
            parcel.writeValue(height)
        }

        override fun create(parcel: Parcel): CourseHome = CourseHome().apply {
            id = parcel.readInt()
            categoryName = parcel.readString()
            createDate = parcel.readString()
            imgUrl = parcel.readString()
            name = parcel.readString()
            // `as Int?` is a plain cast, unlike the `as?` in `CoreCourseVideoV2`. Null stays null,
            // but a stored value that is not an `Int` throws `ClassCastException`.
            status = parcel.readValue(Int::class.java.classLoader) as Int?
            isNew = parcel.readValue(Int::class.java.classLoader) as Int?
            videoUrl = parcel.readString()
            width = parcel.readValue(Int::class.java.classLoader) as Int?
            height = parcel.readValue(Int::class.java.classLoader) as Int?
        }
    }
}

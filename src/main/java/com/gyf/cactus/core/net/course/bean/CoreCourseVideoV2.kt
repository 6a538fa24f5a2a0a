/*
 * A row model for a multi-type list adapter, where `getItemType` returns `type`, so `type` picks
 * the row layout. The companion `Parceler` writes the eight fields in a fixed order, and `create`
 * reads them back in that same order. Both methods must change together whenever a field is added
 * or moved. Nullable ints go through `writeValue`/`readValue`, so a null `id` or `status` stays
 * null after a round trip.
 */
package com.gyf.cactus.core.net.course.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class CoreCourseVideoV2: MultiItemEntity, Parcelable {

    /**
     * 分类标准
     * 1:视频介绍
     * 2:科目一教学
     */
    var type: Int = 0

    var id: Int? = null

    var status: Int? = null

    /**
     * 课程名称
     */
    var courseName: String? = null
    
    var videoUrl: String? = null
    var imgUrl: String? = null

    /**
     * 过期时间  ""表示永久开通
     */
    var expireTime: String? = null

    /**
     * 该课程是否解锁
     */
    var isUnlocked: Int = 0

    /**
     * The adapter asks each item for its view type here, so changing `type` after binding changes
     * which layout the row uses.
     */
    override fun getItemType(): Int = type

    companion object : Parceler<CoreCourseVideoV2> {
        /**
         * The order here is the wire format: `type`, `id`, `status`, `courseName`, `videoUrl`,
         * `imgUrl`, `expireTime`, `isUnlocked`.
         */
        override fun CoreCourseVideoV2.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            // `writeValue` records the value's kind with it, so a null is written as null rather
            // than needing a default as `writeInt` would.
            parcel.writeValue(id)
            parcel.writeValue(status)
            parcel.writeString(courseName)
            parcel.writeString(videoUrl)
            parcel.writeString(imgUrl)
            parcel.writeString(expireTime)
            parcel.writeInt(isUnlocked)
        }

        override fun create(parcel: Parcel): CoreCourseVideoV2 = CoreCourseVideoV2().apply {
            type = parcel.readInt()
            // `as? Int` yields null instead of throwing if the stored value is null or not an
            // `Int`.
            id = parcel.readValue(Int::class.java.classLoader) as? Int
            status = parcel.readValue(Int::class.java.classLoader) as? Int
            courseName = parcel.readString()
            videoUrl = parcel.readString()
            imgUrl = parcel.readString()
            expireTime = parcel.readString()
            isUnlocked = parcel.readInt()
        }
    }

}

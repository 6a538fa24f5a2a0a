/*
 * Describes one improvement item, with its video, title, scene, content and image, as a list row.
 * The row layout comes from uiType, not from the nullable type field.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
class ImproveData : Parcelable, MultiItemEntity {
    var videoUrl: String? = null
    var title: String? = null
    var scene: String? = null
    var sceneDesc: String? = null
    var type: Int? = null
    var content: String? = null
    var imgUrl: String? = null
    var uiType = 0
    override fun getItemType(): Int {
        return uiType
    }

    /**
     * isSelected starts false, and width and height default to 1920 by 1080 until set.
     */
    var isSelected = false

    var width = 1920
    var height = 1080
}

/*
 * Describes a style row with a title, content and nested ImproveData records. getItemType returns
 * uiType.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
class ImproveStyleData : Parcelable, MultiItemEntity {
    var title: String? = null
    var content: String? = null

    var uiType = 0
    override fun getItemType(): Int {
        return uiType
    }

    /**
     * inputContent starts as an empty string rather than null, so it can be read without a null
     * check, and isShowOther starts false.
     */
    var inputContent: String = ""

    var records: MutableList<ImproveData>? = null

    var isShowOther = false

}

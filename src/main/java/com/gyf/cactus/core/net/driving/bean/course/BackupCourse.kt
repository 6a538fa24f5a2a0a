/*
 * Multi-type list item that groups BackupDetailCourse records, with its view type taken from
 * categoryStyle.
 */
package com.gyf.cactus.core.net.driving.bean.course

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
class BackupCourse :
    Parcelable, MultiItemEntity {
    var suppName: String? = null
    var suppId: Int? = null
    var record: List<BackupDetailCourse>? = null
    var categoryStyle: Int? = null

    override fun getItemType(): Int {
        // A null categoryStyle maps to view type 0.
        return categoryStyle ?: 0
    }
}

/*
 * One driver ranking entry with distance and score figures, usable as a row in a multi-type list.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
class RankingBean : Parcelable, MultiItemEntity {
    var headImg: String? = null
    var isWork: Int? = null
    var name: String? = null
    var kms: Double? = null
    var num: Int? = null
    var totalKms: Double? = null
    var type = 0
    var userId: Int? = null
    var filterType: Int? = null
    var newestScore: Double? = null
    /**
     * Returns type, so the row's view type is 0 unless type is set.
     */
    override fun getItemType(): Int {
        return type
    }
}

/*
 * Groups one ranking section: a single driver entry plus a list of entries, and can itself be a
 * row in a multi-type list.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class RankingUiBean : Parcelable, MultiItemEntity {

    @SerializedName("driver")
    var driver: RankingBean? = null
    @SerializedName("list")
    var list: MutableList<RankingBean>? = null
    var type = 0
    /**
     * The view type comes from type, which is 0 by default.
     */
    override fun getItemType(): Int {
        return type
    }
}

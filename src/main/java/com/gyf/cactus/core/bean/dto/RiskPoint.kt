/*
 * Ties a risk place, a risk point and an image URL to an activity id and a base job id; all fields
 * start as null.
 */
package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RiskPoint() : Parcelable {

    /**
     * 适用活动ID
     */
    var applyId: Int? = null
    /**
     * 作业基础表id
     */
    var sourceId: Int? = null

    var riskPlace: String? = null

    var riskPoint: String? = null

    var imgUrl: String? = null
}

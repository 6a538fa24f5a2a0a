/*
 * Groups a risk point's name, place and image with its nested big category, small category and
 * risk source objects, each nullable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RRARiskPointDetailBean : Parcelable {
    var bigCategory: RRABigCategory? = null
    var imgUrl: String? = null
    var name: String? = null
    var riskPlace: String? = null
    var riskPoint: String? = null
    var riskSourceDTO: RRARiskSource? = null
    var smallCategory: RRASmallCategory? = null
}

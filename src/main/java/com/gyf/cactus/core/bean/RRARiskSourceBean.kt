/*
 * Lighter risk source record that holds only category, identity, image, measure and fallout text,
 * with every field nullable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RRARiskSourceBean : Parcelable {
    var categoryId: Int? = null
    var id: Int? = null
    var imgUrl: String? = null
    var measure: String? = null
    var name: String? = null
    var potentialFallout: String? = null
}

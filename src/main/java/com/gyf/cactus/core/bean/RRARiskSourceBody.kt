/*
 * Risk source fields without an image URL; every field is nullable and defaults to null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RRARiskSourceBody : Parcelable {
    var categoryId: Int? = null
    var id: Int? = null
    var measure: String? = null
    var name: String? = null
    var potentialFallout: String? = null
}

/*
 * A mutable, parcelable product entry with id, name, URL and order keys, each null until assigned.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ProductBean : Parcelable {
        var commodityId: Int? = null
        var commodityName: String? = null
        var commodityUrl: String? = null
        var orderKeys: String? = null
}

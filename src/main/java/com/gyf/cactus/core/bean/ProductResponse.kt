/*
 * A parcelable page of product entries with its size and total, all nullable and mutable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ProductResponse : Parcelable {
 var records: List<ProductBean>? = null
 var size: Int? = null
 var total: Int? = null
}

/*
 * Holds a product response: pay method, accepted pay ways, and equity and product lists, which
 * callers can read but not reassign.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductBean : Parcelable {
    var payMethod = 1
    var payWayList: MutableList<Int>? = null
    @SerializedName("equities")
    var equities: MutableList<Equity>? = null
        private set
    @SerializedName("records")
    var records: MutableList<Product>? = null
        private set
}

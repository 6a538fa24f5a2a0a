/*
 * Describes a product read from JSON, with its prices held as nullable Doubles. Every field except
 * isSelected has a private setter, so only Gson or this class writes them.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Product  : Parcelable {
    @SerializedName("androidOrderName")
    var androidOrderName: String? = null
        private set

    @SerializedName("amount")
    var amount: Double? = null
        private set

    @SerializedName("monthAmount")
    var monthAmount: Double? = null
        private set

    @SerializedName("context")
    var context: String? = null
        private set

    @SerializedName("eachAmount")
    var eachAmount: Double? = null
        private set

    @SerializedName("orderName")
    var orderName: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set
    /**
     * extraContext and type have no SerializedName, so Gson matches them by their field names.
     */
    var extraContext: String? = null
        private set
    var type: Int? = null
        private set
    /**
     * Only isSelected can be set from outside. It starts false.
     */
    var isSelected: Boolean = false
}

/*
 * Carries the order number, order id and sign of a payment reply. Gson fills them by their JSON
 * keys, and outside code can only read them.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PayResponse : Parcelable {
    @SerializedName("orderNo")
    var orderNo: String? = null
        private set

    @SerializedName("orderId")
    var orderId: String? = null
        private set

    @SerializedName("sign")
    var sign: String? = null
        private set
}

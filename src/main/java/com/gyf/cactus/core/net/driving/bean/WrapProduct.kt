/*
 * Parcelable data class. All four properties default to null, and its generated equals, hashCode
 * and copy use all four.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WrapProduct(
    var id: String? = null,
    var requestData: String? = null,
    var orderId: String? = null,
    var orderNo: String? = null,
) : Parcelable

/*
 * Parcelable data class of four nullable strings, compared and copied by value.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressBean(
    var province: String?,
    var city: String?,
    var district: String?,
    var code: String?
): Parcelable

/*
 * Parcelable type with no properties, so its parcel carries no fields.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MessageV2Bean : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}

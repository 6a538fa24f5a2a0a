package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

// Properties live in the body, so only an empty marker goes into the Parcel
@Parcelize
class MenuConfig :

    Parcelable {

    /**
     * Null means unset, and both fields are null after a Parcel round trip.
     */
    var consoleDisplay: Int? = null
    var journeyWayDisplay: Int? = null

    override fun describeContents(): Int {
        return 0
    }
}

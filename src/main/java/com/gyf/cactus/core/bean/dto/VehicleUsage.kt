/*
 * Wraps only the vehicle usage request id, which stays null until set.
 */
package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleUsage() : Parcelable {

    /**
     * 用车ID
     */
    var requestId: Int? = null
}

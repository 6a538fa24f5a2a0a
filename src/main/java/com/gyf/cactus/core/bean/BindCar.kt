/*
 * Describes a bound vehicle by its ids, logo, name, series and score; every field starts null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BindCar: Parcelable {

    var id: Int? = null
    var vehicleLogo: String? = null
    var vehicleName: String? = null
    var vehicleSeries: String? = null
    var vehicleId: Int? = null
    var userVehicleScore: Double? = null
}

/*
 * Groups a driver authorization detail with the linked vehicle info, usage record and return info;
 * each part defaults to null, so any subset can be built.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class DriverAuthModel(
    var driverAuthDetail: DriverAuthDetail? = null,
    var peakVehicleInfo //关联车辆的详细信息
            : VehicleInfo? = null,
    var peakVehicleUsage //关联车辆的使用记录
            : VehicleUsage? = null,
    var vehicleReturnInfo //车辆归还信息
            : VehicleReturnInfo? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}

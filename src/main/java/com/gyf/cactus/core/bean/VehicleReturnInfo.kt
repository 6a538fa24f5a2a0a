/*
 * Records a vehicle return with its time, mileage, photo, note and approvals, and nests a full
 * VehicleUsage object rather than an id.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleReturnInfo:Parcelable {
    var approverResultList:MutableList<ApprovalBean>?=null
    var createTime:String?=null
    var returnMark:String?=null
    var returnMileage:Double?=null
    var returnMileagePhoto:String?=null
    var returnTime:String?=null
    var vehicleUsage:VehicleUsage?=null
}

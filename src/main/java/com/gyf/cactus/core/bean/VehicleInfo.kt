/*
 * Holds one vehicle's record as a Parcelable bean. Every field is nullable and starts as null, so
 * readers must handle unset values. Approvals, attachments and inspection config entries sit in
 * mutable lists that callers can change in place.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.gyf.cactus.core.bean.dto.Attachments

import kotlinx.parcelize.Parcelize

/**
 * 车辆信息
 */
@Parcelize
class VehicleInfo : Parcelable {
    var approverResultList: MutableList<ApprovalBean>? = null
    var attachments: MutableList<Attachments>? = null
    var brandModel: String? = null
    var configValueList: MutableList<VehicleInspectConfig>? = null
    var contactNumber: String? = null
    var createTime: String? = null
    var deptId: Int? = null
    var deptName: String? = null
    var insuranceExpiryDate: String? = null
    var licensePlate: String? = null
    var manufactureDate: String? = null
    var mileage: Double? = null
    var nextMaintenanceDate: String? = null
    var nextMaintenanceMileage: Double? = null
    var rentalCompany: String? = null
    var seatCount: Int? = null
    var thirdPartyInsurance: Double? = null
    var type: Int? = null
    var vehicleManager: String? = null
    /**
     * account12123 and password12123 are public nullable strings with public setters, so any
     * caller can read or assign them.
     */
    var account12123:String?=null
    var password12123:String?=null
}

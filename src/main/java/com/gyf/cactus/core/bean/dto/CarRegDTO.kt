/*
 * Collects the fields of a vehicle registration in one Parcelable class whose properties are
 * mutable, nullable and start as null. It uses the same approver list, attachments, config values
 * and request id fields as the usage and combine classes here.
 */
package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import com.gyf.cactus.core.bean.VehicleInspectConfig
import kotlinx.parcelize.Parcelize

/**
 * @description 车辆登记
 */
@Parcelize
class CarRegDTO : Parcelable {
    var account12123: String? = null
    /**
     * Approvers are given only as Int ids, so their order and any duplicates are kept as they are
     * set.
     */
    var approverList: List<Int>? = null
    var attachments: List<Attachments>? = null
    var brandModel: String? = null
    var configValueList: List<VehicleInspectConfig>? = null
    var contactNumber: String? = null
    var deptId: Int? = null
    var deptName: String? = null
    var id: Int? = null
    /**
     * Dates are plain strings, so this class checks no date format.
     */
    var insuranceExpiryDate: String? = null
    var licensePlate: String? = null
    var manufactureDate: String? = null
    var mileage: Double? = null
    var nextMaintenanceDate: String? = null
    var nextMaintenanceMileage: Double? = null
    var password12123: String? = null

    // 租赁公司
    var rentalCompany: String? = null
    var requestId: Int? = null
    /**
     * Kept as String, unlike the Double mileage fields, so no numeric range is checked.
     */
    var seatCount: String? = null
    var thirdPartyInsurance: Double? = null
    var type: Int? = null

    // 车辆负责人（管理员）
    var vehicleManager: String? = null
}

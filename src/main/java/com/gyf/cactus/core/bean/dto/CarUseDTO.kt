/*
 * Collects a vehicle sign-out or sign-in record in one Parcelable class whose properties are
 * mutable, nullable and start as null. It reuses the approver, attachment, config and request id
 * fields of the registration class and adds route, mileage, timing and risk data.
 */
package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import com.gyf.cactus.core.bean.RRARiskPointDTO
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.gyf.cactus.core.bean.VehicleRiskConfig
import kotlinx.parcelize.Parcelize

/**
 * @description 车辆用车签退/签入
 */
@Parcelize
class CarUseDTO : Parcelable {
    var approverList: List<Int>? = null
    var attachments: List<Attachments>? = null
    var configValueList: List<VehicleInspectConfig>? = null
    /**
     * Coordinates are one String per point, so how they are split is left to callers.
     */
    var departureCoordinates: String? = null
    var departureLocation: String? = null
    /**
     * Mileage is a String here, though the registration class holds it as Double, so callers must
     * convert between the two.
     */
    var departureMileage: String? = null
    var departureMileagePhoto: String? = null
    var deptId: Int? = null
    var deptName: String? = null
    var destination: String? = null
    var destinationCoordinates: String? = null
    var distance: String? = null
    var estimatedReturnTime: String? = null
    var id: Int? = null
    var licensePlate: String? = null
    var phone: String? = null
    var purpose: String? = null
    var requestId: Int? = null
    /**
     * Two separate risk lists of different element types; neither one fills the other.
     */
    var riskPoints: List<RRARiskPointDTO>? = null
    var risks: List<VehicleRiskConfig>? = null
    var type: Int? = null
    var usageId: Int? = null
    var usageTime: String? = null
    var userName: String? = null
    var vehicleManager: String? = null
    var wayPoints: String? = null
    var wayUrl: String? = null
    var weather: String? = null
}

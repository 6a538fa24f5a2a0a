/*
 * Describes one vehicle use trip: departure and destination, mileage and its photo, purpose,
 * expected return time, waypoints and a route URL. Lists carry approvals, attachments, inspection
 * answers, risk points and risk config entries, and every field starts null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.gyf.cactus.core.bean.dto.Attachments
import com.gyf.cactus.core.net.driving.bean.OssPoints

import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleUsage:Parcelable {
    var approverResultList:MutableList<ApprovalBean>?=null
    var attachments: MutableList<Attachments>? = null
    var configValueList: MutableList<VehicleInspectConfig>? = null
    var createTime:String?=null
    /**
     * Coordinates are kept as plain strings, and nothing in this class parses them.
     */
    var departureCoordinates:String?=null
    var departureLocation:String?=null
    var departureMileage:Double?=null
    var departureMileagePhoto: String? = null
    var deptName:String?=null
    var destination:String?=null
    var destinationCoordinates:String?=null
    /**
     * distance, pointOssDTO and weather have private setters, so code outside this class can read
     * them but cannot assign them.
     */
    var distance:Double?=null
        private set
    var estimatedReturnTime: String? = null
    var licensePlate: String? = null
    var phone: String? = null
    var pointOssDTO: OssPoints? = null
        private set
    var purpose: String? = null
    var riskPoints: MutableList<RRARiskPointDTO>? = null
    var risks: MutableList<VehicleRiskConfig>? = null
    var type:Int?=null
    var usageTime: String? = null
    var userName: String? = null
    var wayPoints: String? = null
    var wayUrl: String? = null
    var weather: String? = null
        private set
}

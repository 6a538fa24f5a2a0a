/*
 * Describes one risk by name, nullable integer value and text description.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleRiskConfig:Parcelable {
    var riskName:String?=null
    var riskValue:Int?=null
    var riskDescribe:String?=null
}

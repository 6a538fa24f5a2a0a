/*
 * Same shape as VehicleInspectConfig: a config name and a nullable integer value.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleUseInspectConfig:Parcelable {
    var configName:String?=null
    var configValue:Int?=null
}

/*
 * Pairs a config name with a nullable integer value, both initially null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleInspectConfig:Parcelable {
    var configName:String?=null
    var configValue:Int?=null
}

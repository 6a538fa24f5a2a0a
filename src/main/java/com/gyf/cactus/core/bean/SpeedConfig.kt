/*
 * Parcelable speed settings; all fields are nullable, so unset values stay null rather than zero.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class SpeedConfig : Parcelable {
   var type:Int?=null
   var overspeed:Double?=null//最高档超速%单位%
   var speedLevel:Int?=null//正常速设置，0正常速1慢速
   var speedTime:Int?=null//最大超速时间，单位分钟
   var state:Int?=null//临时车速开关：0为开，1为关


}

/*
 * Parcelable fatigue-driving settings: the string fields default to empty strings, while the daily
 * timeout period list defaults to null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class TiredConfig : Parcelable {
    var timeEnd:String?=""//昼间时段结束时间
    var timeBegin:String?=""//昼间时段开始时间
    var dailyDuration:String?=""//每日累计时长
    var dailyTriedTimes:List<DailyTriedConfig>?=null//每日超时结束时间段多条传，startTime开始时间，endTime结束时间
    var singleDuration:String?=""//单次疲劳时长
}

/*
 * Groups several results in one object: driver analysis items, journeyHome, journeyScoreTotal,
 * peak journey records, per-day score trends and bound vehicles. Every field starts as null. Code
 * reading this object must therefore handle any part being absent.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.bean.ScoreTrend

import kotlinx.parcelize.Parcelize

@Parcelize
class AppHomeResponse : Parcelable {
    var driverAnalysis: List<AnalyseNewBean>? = null

    var journeyHome: RouteTopNumber? = null

    var journeyScoreTotal: CenterTotalModel? = null

    var peakJourneyRes: Records? = null

    var userDayStatList: List<ScoreTrend>? = null

    var userVehicleList: List<BindCar>? = null

    override fun describeContents(): Int {
        return 0
    }
}

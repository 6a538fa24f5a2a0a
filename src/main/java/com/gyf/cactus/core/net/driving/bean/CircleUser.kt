/*
 * Parcelable bundle of one user's circle view: the top driver ranking, journey records, medals and
 * route totals.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CircleUser : Parcelable {
    var peakDriver: RankingBean? = null
    var journeyList: List<Records>? = null
    var userAchieve: MedalBean? = null
    var peakJourneyHomeRes: RouteTopNumber? = null
}

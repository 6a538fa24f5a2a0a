/*
 * Builds the ordered tab list of a journey-detail page from one RouteDetailModel: each RiskType
 * carries a label, a type code, the matching event list and a count, and the caller turns them
 * into tabs. Tab order follows the add calls, so each argType always yields the same tabs in the
 * same positions. A null routeModel still yields every tab, with a null list and a count of 0.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.net.driving.bean.RiskType
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel

/**
 * The tabs of a journey-detail page: argType 0 the risk tabs (types 1, 2, 3, 4, 6, 10, 11), any other value the
 * smooth-driving tabs (20, 21, 22); the tab of [riskType] starts selected, but the fatigue tabs (10, 11) start
 * unselected and the callers select the tab of [riskType] themselves.
 */
fun riskTypesOf(routeModel: RouteDetailModel?, argType: Int, riskType: Int): ArrayList<RiskType> {
    // A new list on each call; nothing here keeps a reference to it.
    val riskTypes = ArrayList<RiskType>()
    // Only 0 picks the risk tabs; 1, -1 or any other value gets the three smooth-driving tabs.
    if (argType == 0) {
        riskTypes.add(
            RiskType().apply {
                riskList = routeModel?.brakesList
                // The count mirrors the list size, and a missing list counts as 0 rather than
                // dropping the tab; five brakes give 5.
                count = routeModel?.brakesList?.size ?: 0
                risktType = "急刹车"
                type = 1
                // The type codes are distinct, so at most one tab starts selected; a riskType that
                // matches none, such as 5, leaves all of them unselected.
                isSelctedStatus = riskType == 1
            }
        )
        riskTypes.add(
            RiskType().apply {
                riskList = routeModel?.rapidlyAccelerateList
                count = routeModel?.rapidlyAccelerateList?.size ?: 0
                risktType = "急加速"
                type = 2
                isSelctedStatus = riskType == 2
            }
        )
        riskTypes.add(
            RiskType().apply {
                riskList = routeModel?.quickTurnList
                count = routeModel?.quickTurnList?.size ?: 0
                risktType = "急转弯"
                type = 3
                isSelctedStatus = riskType == 3
            }
        )
        riskTypes.add(
            RiskType().apply {
                riskList = routeModel?.distractionList
                count = routeModel?.distractionList?.size ?: 0
                risktType = "分神"
                type = 4
                isSelctedStatus = riskType == 4
            }
        )
        riskTypes.add(
            RiskType().apply {
                riskList = routeModel?.emergencyBrakeList
                count = routeModel?.emergencyBrakeList?.size ?: 0
                risktType = "紧急制动"
                type = 6
                isSelctedStatus = riskType == 6
            }
        )
        riskTypes.add(
            RiskType().apply {
                // The fatigue tab has no event list; both the flag and the count come from
                // tiredTime, so tiredTime 1.5 gives true and count 1, while 0.0 or a null model
                // gives false and 0. The count is never more than 1.
                isTired = (routeModel?.tiredTime ?: 0.0) > 0
                count = if ((routeModel?.tiredTime ?: 0.0) > 0.0) 1 else 0
                risktType = "连续驾驶超时"
                type = 10
                // Both fatigue tabs copy all three durations, so either tab can show the full
                // breakdown.
                tiredTime = routeModel?.tiredTime ?: 0.0
                nightTiredTime = routeModel?.nightTiredTime ?: 0.0
                dailyTiredTime = routeModel?.dailyTiredTime ?: 0.0
                // False even when riskType is 10.
                isSelctedStatus = false
            }
        )
        // Keyed on dailyTiredTime, while type 10 is keyed on tiredTime. Both start unselected; the
        // caller can still select them.
        riskTypes.add(
            RiskType().apply {
                isTired = (routeModel?.dailyTiredTime ?: 0.0) > 0
                // With dailyTiredTime 0.0 and tiredTime 2.0, this tab gets count 0 while type 10
                // gets count 1.
                count = if ((routeModel?.dailyTiredTime ?: 0.0) > 0.0) 1 else 0
                risktType = "当日驾驶超时"
                type = 11
                tiredTime = routeModel?.tiredTime ?: 0.0
                nightTiredTime = routeModel?.nightTiredTime ?: 0.0
                dailyTiredTime = routeModel?.dailyTiredTime ?: 0.0
                isSelctedStatus = false
            }
        )
    } else {
        // Here riskType is compared against 20, 21 and 22 only, so a risk code such as 1 selects
        // no tab.
        riskTypes.add(
            RiskType().apply {
                riskList = routeModel?.goodBrakeList
                count = routeModel?.goodBrakeList?.size ?: 0
                risktType = "平稳停车"
                type = 20
                isSelctedStatus = riskType == 20
            }
        )
        riskTypes.add(
            RiskType().apply {
                riskList = routeModel?.goodStartList
                count = routeModel?.goodStartList?.size ?: 0
                risktType = "平稳起步"
                type = 21
                isSelctedStatus = riskType == 21
            }
        )
        riskTypes.add(
            RiskType().apply {
                riskList = routeModel?.goodDriveList
                count = routeModel?.goodDriveList?.size ?: 0
                risktType = "平稳控速"
                type = 22
                isSelctedStatus = riskType == 22
            }
        )
    }
    return riskTypes
}

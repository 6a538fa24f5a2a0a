/*
 * Builds the risk-type chip list and the per-type map marker lists for a route, then wires chip
 * clicks to the detail list and the map. Depending on argType, it rebuilds either the five risk
 * marker lists (markerInfos1..5) or the three good-driving lists (markerInfos6..8) from the
 * model's event lists. The view work runs inside withContext(Dispatchers.Main), so the list
 * building can run on the IO dispatcher that loadRiskTypeBlock uses. Each click redraws the chips,
 * loads that type's rows into mRiskDetailAdapter with a header, and passes the matching marker
 * list to mContainer.
 */
package com.solrino.coach.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import com.solrino.coach.adapters.RiskTypeAdapter
import com.gyf.cactus.core.net.driving.bean.MarkerInfo
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.gyf.cactus.core.net.driving.bean.RiskType
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [loadRiskTypeBlock] 中风险类型列表与地图标注构建，完成后切回主线程刷新列表。
 */
suspend fun RouteDetailFragment.buildRiskTypeBlock(routeModel: RouteDetailModel?, riskType: Int) {
    val riskTypes = ArrayList<RiskType>()
    // Unlike the other lists, brakesList stays nullable; it feeds markerInfos1 here and the detail
    // rows for clicked types 1, 5 and 11 below.
    val brakesList = routeModel?.brakesList
    val quickTurnList = routeModel?.quickTurnList.orEmpty()
    val distractionList = routeModel?.distractionList.orEmpty()
    val overSpeedList = routeModel?.overSpeedList.orEmpty()
    val rapidlyAccelerateList = routeModel?.rapidlyAccelerateList.orEmpty()
    val emergencyBrakeList = routeModel?.emergencyBrakeList.orEmpty()
    val goodBrakeList = routeModel?.goodBrakeList.orEmpty()
    val goodStartList = routeModel?.goodStartList.orEmpty()
    val goodDriveList = routeModel?.goodDriveList.orEmpty()

    // argType 0 selects the risk view, and any other value selects the good-driving view. Only the
    // chosen set of marker fields gets new lists, so lists left by an earlier call for the other
    // view stay in place.
    if (argType == 0) {
        markerInfos1 = ArrayList()
        markerInfos2 = ArrayList()
        markerInfos3 = ArrayList()
        markerInfos4 = ArrayList()
        markerInfos5 = ArrayList()

        riskTypes.addAll(riskTypesOf(routeModel, argType, riskType))

        // Each event becomes one MarkerInfo holding its position, its speed, the event itself and
        // the risk icon. Field numbers do not follow list order: brakes go to markerInfos1, quick
        // turns to 2, distractions to 3, emergency brakes to 4 and rapid accelerations to 5, and
        // the mapping at the end of the click handler depends on this.
        if (brakesList != null) {
            for (route in brakesList) {
                val info = MarkerInfo()
                info.setLatitude(route.latitude)
                info.setLongitude(route.longitude)
                info.speed = route.speed
                info.setInfo(route)
                info.setLocalRes(R.mipmap.ic_risk_marker)
                markerInfos1?.add(info)
            }
        }
        if (quickTurnList != null) {
            for (route in quickTurnList) {
                val info = MarkerInfo()
                info.setLatitude(route.latitude)
                info.setLongitude(route.longitude)
                info.speed = route.speed
                info.setInfo(route)
                info.setLocalRes(R.mipmap.ic_risk_marker)
                markerInfos2?.add(info)
            }
        }
        if (distractionList != null) {
            for (route in distractionList) {
                val info = MarkerInfo()
                info.setLatitude(route.latitude)
                info.setLongitude(route.longitude)
                info.speed = route.speed
                info.setInfo(route)
                info.setLocalRes(R.mipmap.ic_risk_marker)
                markerInfos3?.add(info)
            }
        }
        if (rapidlyAccelerateList != null) {
            for (route in rapidlyAccelerateList) {
                val info = MarkerInfo()
                info.setLatitude(route.latitude)
                info.setLongitude(route.longitude)
                info.speed = route.speed
                info.setInfo(route)
                info.setLocalRes(R.mipmap.ic_risk_marker)
                markerInfos5?.add(info)
            }
        }
        if (emergencyBrakeList != null) {
            for (route in emergencyBrakeList) {
                val info = MarkerInfo()
                info.setLatitude(route.latitude)
                info.setLongitude(route.longitude)
                info.speed = route.speed
                info.setInfo(route)
                info.setLocalRes(R.mipmap.ic_risk_marker)
                markerInfos4?.add(info)
            }
        }
    } else {
        riskTypes.addAll(riskTypesOf(routeModel, argType, riskType))

        markerInfos6 = ArrayList()
        markerInfos7 = ArrayList()
        markerInfos8 = ArrayList()
        if (goodBrakeList != null) {
            for (route in goodBrakeList) {
                // Tags each good-braking event with 20 before wrapping it, which changes the
                // model's own objects. The loops below tag good starts with 21 and good driving
                // with 22, the same chip types whose clicks load these lists.
                route.setDangerousBehavior(20)
                val info = MarkerInfo()
                info.setLatitude(route.latitude)
                info.setLongitude(route.longitude)
                info.speed = route.speed
                info.setInfo(route)
                info.setLocalRes(R.mipmap.ic_stable_marker)
                markerInfos6?.add(info)
            }
        }
        if (goodStartList != null) {
            for (route in goodStartList) {
                route.setDangerousBehavior(21)
                val info = MarkerInfo()
                info.setLatitude(route.latitude)
                info.setLongitude(route.longitude)
                info.speed = route.speed
                info.setInfo(route)
                info.setLocalRes(R.mipmap.ic_stable_marker)
                markerInfos7?.add(info)
            }
        }
        if (goodDriveList != null) {
            for (route in goodDriveList) {
                route.setDangerousBehavior(22)
                val info = MarkerInfo()
                info.setLatitude(route.latitude)
                info.setLongitude(route.longitude)
                info.speed = route.speed
                info.setInfo(route)
                info.setLocalRes(R.mipmap.ic_stable_marker)
                markerInfos8?.add(info)
            }
        }
    }

    // All view and adapter work runs on the main thread. Each call replaces any earlier
    // RiskTypeAdapter and click listener with new ones.
    withContext(Dispatchers.Main) {
        binding?.rvRiskType?.layoutManager = LinearLayoutManager(binding?.rvRiskType?.context, RecyclerView.HORIZONTAL, false)
        val riskTypeAdapter = RiskTypeAdapter()
        binding?.rvRiskType?.adapter = riskTypeAdapter
        // Only the first chip whose type equals riskType is marked as selected. If no chip
        // matches, none starts selected.
        for (type0 in riskTypes) {
            if (type0.type == riskType) {
                type0.isSelctedStatus = true
                break
            }
        }
        riskTypeAdapter.setNewData(riskTypes)
        // The listener captures this call's routeModel and brakesList, so clicks keep showing this
        // model's rows until the block is built again.
        riskTypeAdapter.setOnItemChildClickListener { adapter, _, position ->
            val clickedType = riskTypeAdapter.data
                .getOrNull(position)
                ?.type
                ?: return@setOnItemChildClickListener
            riskTypeAdapter.resetStatus(clickedType)

            // For types 1, 2, 3, 4 and 6, the detail list gets a new vertical LinearLayoutManager
            // and mRiskDetailAdapter is attached again; other types reuse whatever rvRiskDetail
            // already has. Both paths resubmit the chip data so that the selection state set by
            // resetStatus is redrawn.
            when (clickedType) {
                6, 4, 3, 2, 1 -> {
                    mRiskDetailLayoutManager = LinearLayoutManager(binding?.rvRiskDetail?.context)
                    binding?.rvRiskDetail?.layoutManager = mRiskDetailLayoutManager
                    binding?.rvRiskDetail?.adapter = mRiskDetailAdapter
                    mRiskDetailLayoutManager?.setOrientation(LinearLayoutManager.VERTICAL)
                    riskTypeAdapter.setNewData(riskTypeAdapter.data)
                }

                else -> {
                    riskTypeAdapter.setNewData(riskTypeAdapter.data)
                }
            }

            // The second dispatch chooses the detail rows and header. Types 1, 5 and 11 load
            // brakesList; 2, 3, 4, 6, 20, 21 and 22 load their own lists; 10 has none.
            when (clickedType) {
                10 -> {
                    // If the detail adapter exists and is already empty, the click returns here
                    // and also skips the map binding below. Otherwise the rows are cleared, and
                    // because 10 has no marker case, the map keeps its current markers.
                    if (mRiskDetailAdapter != null && mRiskDetailAdapter?.getData()?.isEmpty() == true) return@setOnItemChildClickListener
                    mRiskDetailAdapter?.setNewData(null)
                }

                20 -> {
                    // Good-driving types 20, 21 and 22 use the good-detail header, while every
                    // risk type uses the risk-detail header.
                    mRiskDetailAdapter?.setHeaderView(createGoodDetailHeadView())
                    mRiskDetailAdapter?.setNewData(routeModel?.goodBrakeList)
                }

                1 -> {
                    mRiskDetailAdapter?.setHeaderView(createRiskDetailHeadView())
                    mRiskDetailAdapter?.setNewData(brakesList)
                }

                2 -> {
                    mRiskDetailAdapter?.setHeaderView(createRiskDetailHeadView())
                    mRiskDetailAdapter?.setNewData(routeModel?.rapidlyAccelerateList)
                }

                3 -> {
                    mRiskDetailAdapter?.setHeaderView(createRiskDetailHeadView())
                    mRiskDetailAdapter?.setNewData(routeModel?.quickTurnList)
                }

                4 -> {
                    mRiskDetailAdapter?.setHeaderView(createRiskDetailHeadView())
                    mRiskDetailAdapter?.setNewData(routeModel?.distractionList)
                }

                11 -> {
                    mRiskDetailAdapter?.setHeaderView(createRiskDetailHeadView())
                    mRiskDetailAdapter?.setNewData(brakesList)
                }

                5 -> {
                    mRiskDetailAdapter?.setHeaderView(createRiskDetailHeadView())
                    mRiskDetailAdapter?.setNewData(brakesList)
                }

                6 -> {
                    mRiskDetailAdapter?.setHeaderView(createRiskDetailHeadView())
                    mRiskDetailAdapter?.setNewData(routeModel?.emergencyBrakeList)
                }

                21, 22 -> {
                    mRiskDetailAdapter?.setHeaderView(createGoodDetailHeadView())
                    mRiskDetailAdapter?.setNewData(if (clickedType == 21) routeModel?.goodStartList else routeModel?.goodDriveList)
                }
            }

            // Reads the clicked item again through the generic adapter. If the item is not a
            // RiskType, type is null and no markers are bound.
            val type = adapter.getItem(position) as? RiskType
            // Marker lists follow the field numbers from the build step; for example, chip 2
            // (rapid acceleration) maps to markerInfos5 and chip 3 (quick turn) maps to
            // markerInfos2. Types 5, 10 and 11 have no case here. A field from the view that this
            // call did not build may still hold an earlier list or null.
            when (type?.type) {
                1 -> mContainer?.bindData(markerInfos1, type)
                2 -> mContainer?.bindData(markerInfos5, type)
                3 -> mContainer?.bindData(markerInfos2, type)
                4 -> mContainer?.bindData(markerInfos3, type)
                6 -> mContainer?.bindData(markerInfos4, type)
                20 -> mContainer?.bindData(markerInfos6, type)
                21 -> mContainer?.bindData(markerInfos7, type)
                22 -> mContainer?.bindData(markerInfos8, type)
            }
        }
    }
}

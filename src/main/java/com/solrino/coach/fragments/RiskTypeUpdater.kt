/*
 * Applies a list of risk types to a RouteDetailFragment: it toggles the appeal button, loads the
 * type adapter, redraws the journey on a hosting RouteDetailActivity, then picks a selected type
 * and binds it. The chosen type is stored on the fragment for later use. Both exit paths dismiss
 * the activity's progress dialog, so call update once the data has loaded.
 */
package com.solrino.coach.fragments

import com.solrino.coach.activities.RouteDetailActivity
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.gyf.cactus.core.net.driving.bean.RiskType
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

internal class RiskTypeUpdater(
    private val riskType: Int,
    private val fragment: RouteDetailFragment,
    private val riskTypes: MutableList<RiskType>,
    private val routeModel: RouteDetailModel?,
    private val brakesList: List<RecordRoute>?,
) {
    fun update() {
        // The appeal button is shown only for risk type 4 and hidden for every other value.
        if (riskType == 4) {
            fragment.mViewBinding.btnAppeal.visible()
        } else {
            fragment.mViewBinding.btnAppeal.gone()
        }
        fragment.riskTypeAdapter.setNewData(riskTypes)
        if (fragment.activity is RouteDetailActivity) {
            (fragment.activity as RouteDetailActivity).drawJourney(routeModel?.pointOssVo?.records)
        }
        // Use the already selected type, otherwise select the first one
        val selectedRiskType = riskTypes.firstOrNull { it.isSelctedStatus ?: false } ?: riskTypes.firstOrNull()?.apply {
            // Marks the fallback entry as selected in place, on the same list that was just given
            // to the adapter.
            isSelctedStatus = true
        }
        if (selectedRiskType == null) {
            // selectedRiskType is null only when riskTypes is empty, so this branch draws the
            // fragment's markers and shows the empty or complete state instead of binding a type.
            if (riskTypes.isEmpty()) {
                fragment.markerInfos1?.forEach { markerInfo ->
                    fragment.addMarker(markerInfo)
                }
                if (brakesList.isNullOrEmpty()) {
                    fragment.showEmpty()
                } else {
                    fragment.showComplete()
                    val riskRecords = riskTypes.findLast { it.isSelctedStatus ?: false }?.riskList
                    fragment.riskRecords = riskRecords
                    fragment.riskDetailAdapter.setNewData(riskRecords)
                }
                if (fragment.activity is RouteDetailActivity) (fragment.activity as RouteDetailActivity).dismissPD()
                return
            }
        }
        fragment.selectedRiskType = selectedRiskType
        fragment.bindRiskType(selectedRiskType)
        if (fragment.activity is RouteDetailActivity) (fragment.activity as RouteDetailActivity).dismissPD()
    }
}

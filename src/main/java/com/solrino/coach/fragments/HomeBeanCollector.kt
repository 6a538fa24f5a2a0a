/*
 * Turns each combined home response into the ordered row list for the home adapter. Every
 * emission, null included, first dismisses the loading dialog and finishes pull-to-refresh. A null
 * value then leaves the current rows and fragment fields untouched. Otherwise rows are built in
 * type order 0 to 6, and the new list replaces the adapter data before the fragment's score total
 * and peak journey fields are updated.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.bean.CenterBean
import com.gyf.cactus.core.net.driving.bean.HomeBean
import kotlinx.coroutines.flow.FlowCollector

internal class HomeBeanCollector(private val fragment: HomeFragment) : FlowCollector<CenterBean?> {

    override suspend fun emit(value: CenterBean?) {
        fragment.dismissPD()
        fragment.mViewBinding.rootRefresh?.finishRefresh()
        val appHome = value?.appHomeResponse
        val articleResponse = value?.articleResponse
        if (value != null) {
            val homeDataList = mutableListOf<HomeBean>()
            homeDataList.add(HomeBean().apply {
                type = 0
                centerTotalModel = value.appHomeResponse?.journeyScoreTotal
                routeTopNumber = appHome?.journeyHome
            })
            // Rows 0, 2, 3, 4 and 5 are always added, and row 1 only when a peak journey exists,
            // so the list holds five to seven rows.
            if (appHome?.peakJourneyRes != null) {
                homeDataList.add(HomeBean().apply {
                    type = 1
                    peakJourneyRes = appHome.peakJourneyRes
                })
            }
            homeDataList.add(HomeBean().apply {
                type = 2
                peakJourneyRes = appHome?.peakJourneyRes
                scoreTrendResponse = appHome?.userDayStatList?.toMutableList()
            })
            homeDataList.add(HomeBean().apply {
                type = 3
                centerTotalModel = appHome?.journeyScoreTotal
                routeTopNumber = appHome?.journeyHome
            })
            homeDataList.add(HomeBean().apply {
                type = 4
                centerTotalModel = appHome?.journeyScoreTotal
            })
            homeDataList.add(HomeBean().apply {
                type = 5
                analyseResponse = appHome?.driverAnalysis?.toMutableList()
            })
            val page = value.articleResponse?.pageArticle?.records ?: emptyList()
            val nonPay = value.articleResponse?.nonPayArticle ?: emptyList()
            val userPay = value.articleResponse?.userArticle
            // The article row needs content from just one of the three sources: for example, empty
            // page records and an empty non-pay list with a non-null user article still add it.
            if (page.isNotEmpty() || nonPay.isNotEmpty() || userPay != null) {
                homeDataList.add(HomeBean().apply {
                    type = 6
                    this.articleResponse = articleResponse
                })
            }

            fragment.homeAdapter.setNewData(homeDataList)
            fragment.centerTotal = appHome?.journeyScoreTotal
            fragment.selectedRecord = appHome?.peakJourneyRes
        }
    }
}

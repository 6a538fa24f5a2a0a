/*
 * Builds a CenterBean by starting three requests at once inside one coroutineScope, waiting for
 * all of them, and copying each result's data into the bean. The scope returns only after every
 * child request has finished.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import com.gyf.cactus.core.bean.CenterBean

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HomeViewModel.loadCenterBean(city: String): CenterBean = coroutineScope {
    // --- 并发网络请求 ---

    val homeTotalParams = mutableMapOf<String, Any?>(
        "beginDate" to "", "endDate" to "", "userId" to DrivingPrefs.userId
    )
    val homeTotalBody = requestBody(homeTotalParams)
    // This runs in its own child coroutine. The article body can be built while the home-total
    // call is still in flight.
    val homeTotalDeferred = async {
         requestHomeTotal(homeTotalBody)
    }

    val articleParams =
        mutableMapOf("page" to 1, "pageSize" to 10, "type" to 0, "city" to city)
    val articleBody = requestBody(articleParams)
    val articleDeferred = async {
        requestArticle(articleBody)
    }

    // This request takes no body. Its outcome only fills displayAnnouncements.
    val announcementsDeferred = async { requestAnnouncements() }

    // --- 聚合数据 ---
    CenterBean().apply {
        val homeTotalResult = homeTotalDeferred.await()
        val articleResult = articleDeferred.await()
        val announcementsResult = announcementsDeferred.await()
        appHomeResponse = homeTotalResult.data
        articleResponse = articleResult.data
        displayAnnouncements = announcementsResult.data
        // Announcements are left out of this check. For example, if the article and home-total
        // calls both succeed but announcements fail, success is still true.
        success = articleResult.success && homeTotalResult.success
    }
}

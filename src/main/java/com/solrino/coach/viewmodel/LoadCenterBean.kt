package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import com.gyf.cactus.core.bean.CenterBean

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HomeViewModel.loadCenterBean(city: String): CenterBean = coroutineScope {
    // --- 并发网络请求 ---

    val params1 = mutableMapOf<String, Any?>(
        "beginDate" to "", "endDate" to "", "userId" to DrivingPrefs.userId
    )
    val body1 = requestBody(params1)
    // All three requests start before any await, so they run concurrently. Each one catches its
    // own errors, so one failure doesn't cancel the others.
    val deferred1 = async {
         requestHomeTotal(body1)
    }

    val params2 =
        mutableMapOf("page" to 1, "pageSize" to 10, "type" to 0, "city" to city)
    val body2 = requestBody(params2)
    val deferred2 = async {
        requestArticle(body2)
    }

    val deferred3 = async { requestAnnouncements() }

    // --- 聚合数据 ---
    CenterBean().apply {
        val zResponse1 = deferred1.await()
        val zResponse2 = deferred2.await()
        val zResponse3 = deferred3.await()
        appHomeResponse = zResponse1.data
        articleResponse = zResponse2.data
        displayAnnouncements = zResponse3.data
        // A failed announcement request leaves displayAnnouncements null but does not affect
        // success.
        success = zResponse2.success && zResponse1.success
    }
}

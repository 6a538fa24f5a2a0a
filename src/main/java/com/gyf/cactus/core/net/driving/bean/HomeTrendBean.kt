/*
 * Bundles score-trend lists for four periods, an article, chart bar entries and a separate
 * trendData list into one list row. Every list starts null, and getItemType returns type as the
 * adapter view type.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.github.mikephil.charting.data.BarEntry
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.ScoreTrend
import kotlinx.parcelize.Parcelize

@Parcelize
class HomeTrendBean : Parcelable, MultiItemEntity {
    var last7Data: MutableList<ScoreTrend>? = null

    var lastMonthData: MutableList<ScoreTrend>? = null

    var last6MonthData: MutableList<ScoreTrend>? = null

    var lastYearData: MutableList<ScoreTrend>? = null
    var articleData: ArticleResponse? = null

    /**
     * Holds bar points in the form the MPAndroidChart library uses.
     */
    var entries: List<BarEntry>? = null

    var trendData: MutableList<ScoreTrend>? = null

    /**
     * success starts false and type starts at 0.
     */
    var success = false
    var type = 0
    override fun getItemType(): Int {
        return type
    }
}

/*
 * Carries the data for one home-screen list row: totals, an article, peak rankings, analysis,
 * score trend, journeys and marquee text. Every data field is nullable and starts as null.
 * getItemType returns type, so the multi-type adapter picks the row layout from type alone.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.ScoreTrend
import kotlinx.parcelize.Parcelize

@Parcelize
class HomeBean : Parcelable, MultiItemEntity {

    var centerTotalModel: CenterTotalModel? = null

    var articleResponse: ArticleResponse? = null

    /**
     * 最高车主
     */
    var peakDriver: CenterTotalModel? = null

    /**
     * 路程最高排名 路线
     */
    var peakJourneyRes: Records? = null

    /**
     * 累计路程排名集合
     */
    var routeTopNumber: RouteTopNumber? = null

    var analyseResponse: MutableList<AnalyseNewBean>? = null
    var scoreTrendResponse: MutableList<ScoreTrend>? = null
    var homeJourney: MutableList<Records>? = null

    /**
     * marqueeShow starts false and marqueeContents starts null, and nothing in this class ties one
     * to the other.
     */
    var marqueeShow = false

    /**
     * filterIndex starts at 0 and is separate from type, and only type feeds getItemType.
     */
    var filterIndex = 0
    var type = 0

    override fun getItemType(): Int {
        return type
    }

    var marqueeContents: List<String>? = null

}

/*
 * Fills the header totals: distance with comma thousands grouping, the trip count as text, and
 * duration as whole hours. A null value leaves all three views unchanged.
 */
package com.solrino.coach.fragments

import cn.hutool.core.util.NumberUtil
import cn.evvitra.ad.inland.util.KeywordShrinker
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import kotlinx.coroutines.flow.FlowCollector

internal class RouteTotalsCollector(
    private val fragment: RouteFragment
) : FlowCollector<RouteTopNumber?> {

    override suspend fun emit(value: RouteTopNumber?) {
        value?.let {
            fragment.mViewBinding.tvTotalDistance?.text =
                NumberUtil.decimalFormat(",###", it.distance)
            fragment.mViewBinding.tvTotalCount?.text = it.numbers.toString()

            // Integer part of duration / 60. For example, 150 becomes 2小时, because toInt drops the
            // remainder.
            val timeText = "${(it.duration / 60).toInt()}小时"
            val keywords = listOf("天", "小时", "分")
            // Passes timeText, the unit keywords and the factor 0.6f to KeywordShrinker for
            // tvTotalTime.
            KeywordShrinker.applyShrinkToKeywords(
                fragment.mViewBinding.tvTotalTime,
                timeText,
                keywords,
                0.6f
            )
        }
    }
}

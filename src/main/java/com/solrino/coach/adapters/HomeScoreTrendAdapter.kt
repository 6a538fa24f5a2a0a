/*
 * Renders score trend entries as small bars on a fixed 50 dp track. Scores of 60 and up use the
 * default shape and lower ones use the bad shape.
 */
package com.solrino.coach.adapters

import android.view.View
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.ScoreTrend

class HomeScoreTrendAdapter :
    BaseQuickAdapter<ScoreTrend, BaseViewHolder>(R.layout.item_home_trend_journey) {
    public override fun convert(holder: BaseViewHolder, item: ScoreTrend?) {
        item?.let {
            // A missing average counts as 0, which gives a zero-height bar in the bad colour.
            val score = item.avgScore?.toInt() ?: 0
            val barView = holder.getView<View>(R.id.bar_view)
            val layoutParams = barView.layoutParams
            // If 50 dp converts to 150 px, a score of 80 gives 150 * 80 / 100 = 120 px. Integer
            // division drops any remainder.
            layoutParams.height = (DensityUtils.dip2px(mContext, 50.0) * score / 100)
            barView.layoutParams = layoutParams

            if (score >= 60) {
                barView.setBackgroundResource(R.drawable.shape_trend_bar_default)
            } else {
                barView.setBackgroundResource(R.drawable.shape_trend_bar_bad)
            }
        }
    }
}

/*
 * Shows daily average scores as bars on a 120 dp track, each labelled with the weekday of its
 * date. A score of 60 or more uses the default bar shape and lower ones use the bad shape.
 */
package com.solrino.coach.adapters

import android.view.View
import app.dallatra.com.R
import cn.hutool.core.date.DateUtil
import cn.evvitra.ad.inland.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.ScoreTrend

class Last7ScoreTrendAdapter :
    BaseQuickAdapter<ScoreTrend, BaseViewHolder>(R.layout.item_last7_score_trend) {
    public override fun convert(holder: BaseViewHolder, item: ScoreTrend?) {
        item?.let {
            // A missing average counts as 0 and so yields a zero-height bar.
            val score = item.avgScore?.toInt() ?: 0
            val barView = holder.getView<View>(R.id.bar_view)
            val layoutParams = barView.layoutParams
            // If 120 dp is 360 px, a score of 50 gives 360 * 50 / 100 = 180 px.
            layoutParams.height = (DensityUtils.dip2px(mContext, 120.0) * score / 100)
            barView.layoutParams = layoutParams

            if (score >= 60) {
                barView.setBackgroundResource(R.drawable.shape_trend_bar_default)
            } else {
                barView.setBackgroundResource(R.drawable.shape_trend_bar_bad)
            }
            // statDate is parsed with the single pattern yyyy-MM-dd. The weekday is written in
            // Chinese, and the empty prefix passed to toChinese leaves only the day part in the
            // label.
            val day = DateUtil.dayOfWeekEnum(DateUtil.parse(item.statDate, *arrayOf("yyyy-MM-dd")))
                .toChinese("")
            holder.setText(R.id.tv_day, day)
        }
    }
}

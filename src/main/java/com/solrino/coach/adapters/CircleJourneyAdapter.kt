/*
 * Draws each journey record as a horizontal bar whose width is its score as a percentage of
 * maxWidth. The background switches at a score of 60. maxWidth must be set before data arrives, as
 * CircleCoreAdapter does after layout; while it is 0, every bar has width 0.
 */
package com.solrino.coach.adapters

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import app.dallatra.com.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.Records

class CircleJourneyAdapter :
    BaseQuickAdapter<Records, BaseViewHolder>(R.layout.item_circle_journey) {
    var maxWidth = 0
    override fun convert(holder: BaseViewHolder, item: Records?) {
        if (item != null) {
            val radius = item.score.toInt()
            val bar = holder.getView<View>(R.id.bar_view)
            val layoutParams = bar.layoutParams as LinearLayout.LayoutParams
            // The product is taken before the integer division, so maxWidth 350 and score 75 give
            // 262 px instead of 75 / 100 truncating to 0.
            layoutParams.width = maxWidth * radius / 100
            layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            bar.layoutParams = layoutParams
            if (radius >= 60) {
                bar.setBackgroundResource(R.drawable.shape_circle_bar_bg)
            } else {
                bar.setBackgroundResource(R.drawable.shape_home_bar_bad)
            }
            holder.addOnClickListener(R.id.root_bar)
        }
    }
}

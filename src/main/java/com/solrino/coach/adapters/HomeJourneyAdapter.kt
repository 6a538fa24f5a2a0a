/*
 * Draws one vertical bar per journey record, with height scaled from the record's score, and shows
 * an arrow under the record marked selected.
 */
package com.solrino.coach.adapters

import android.view.View
import app.dallatra.com.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.Records

class HomeJourneyAdapter :
    BaseQuickAdapter<Records, BaseViewHolder>(R.layout.item_home_journey) {
    /**
     * Bar height in pixels for a score of 100. Set it before binding: while it is 0, every bar is
     * zero pixels tall.
     */
    var maxHeight = 0

    public override fun convert(holder: BaseViewHolder, item: Records?) {
        item?.let {
            val score = it.score.toInt()
            val barView = holder.getView<View>(R.id.bar_view)
            val layoutParams = barView.layoutParams
            // Integer math multiplies before dividing, so maxHeight 200 and score 75 give 200 * 75
            // / 100 = 150 px.
            layoutParams.height = maxHeight * score / 100
            barView.layoutParams = layoutParams
            if (score >= 60) {
                barView.setBackgroundResource(R.drawable.shape_home_bar_default)
            } else {
                barView.setBackgroundResource(R.drawable.shape_home_bar_bad)
            }
            // Clicks on root_bar reach the host, which can move isSelected and rebind to shift the
            // arrow.
            holder.setVisible(R.id.view_arrow, it.isSelected)
            holder.addOnClickListener(R.id.root_bar)
        }
    }
}

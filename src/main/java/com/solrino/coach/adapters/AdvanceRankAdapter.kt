/*
 * Binds vehicle ranking rows into a list whose displayed rank numbers start at 4. Each bind sets
 * the vehicle name, series and logo and a medium font weight on the text views. It also builds the
 * score text and hides the divider on the final row.
 */
package com.solrino.coach.adapters

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.KeywordShrinker

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.utils.TextWeightUtils
import com.gyf.cactus.core.net.driving.bean.AdvanceRankingBean

class AdvanceRankAdapter: BaseQuickAdapter<AdvanceRankingBean, BaseViewHolder>(R.layout.item_rank) {
    override fun convert(holder: BaseViewHolder, item: AdvanceRankingBean?) {
        if (item == null) {
            return
        }
        holder.setText(R.id.tv_rank_name, item.vehicleName)
        TextWeightUtils.applyFontWeight(
            holder.getView(R.id.tv_rank_name),
            TextWeightUtils.FontWeight.MEDIUM
        )
        val tvRankScore = holder.getView<AppCompatTextView>(R.id.tv_rank_score)
        TextWeightUtils.applyFontWeight(
            holder.getView(R.id.tv_rank_score),
            TextWeightUtils.FontWeight.MEDIUM
        )
        // The score is truncated to an integer before "分" is appended, so 87.9 becomes "87分" and a
        // null score becomes "-分".
        KeywordShrinker.applyShrinkToKeywords(
            tvRankScore,
            "${item.avgScore?.toInt() ?: "-"}分",
            listOf("分"), 0.6f
        )

        holder.setText(R.id.tv_rank_distance, item.vehicleSeries)
        TextWeightUtils.applyFontWeight(
            holder.getView(R.id.tv_rank),
            TextWeightUtils.FontWeight.MEDIUM
        )
        // The displayed rank is offset by four, so adapter position 0 shows "4" and position 2
        // shows "6".
        holder.setText(R.id.tv_rank, (holder.absoluteAdapterPosition + 4).toString())
        // In this adapter library setVisible switches between VISIBLE and INVISIBLE. The divider
        // therefore keeps its space but is not drawn on the last row.
        holder.setVisible(R.id.view_rank, holder.absoluteAdapterPosition != itemCount - 1)
        Glide.with(mContext).load(item.vehicleLogo)
            .into(holder.getView<ImageView>(R.id.iv_rank_header))
    }
}

/*
 * Fills a two-type ranking list: type 0 rows show a user's name, avatar, score and distance, and
 * type 1 rows use an empty layout that convert leaves unbound. Each row's filterType picks which
 * value is shown large, and that value's unit goes to KeywordShrinker with factor 0.6. The rank
 * number and the divider come from the adapter position, not from the bean.
 */
package com.solrino.coach.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.KeywordShrinker
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.toFixed
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.utils.TextWeightUtils
import com.gyf.cactus.core.net.driving.bean.RankingBean

/*
 * 用户排行榜排行适配器
 * */
class RankAdapter : BaseMultiItemQuickAdapter<RankingBean,BaseViewHolder>(arrayListOf()){

    init {
        addItemType(0,R.layout.item_rank)
        addItemType(1,R.layout.item_empty_item)
    }

    override fun convert(holder: BaseViewHolder, rank: RankingBean?) {
        if(holder.itemViewType==0){
            rank?.apply {
                // The tag view stays visible only on the row whose userId equals TripContext's
                // current user id.
                holder.setGone(R.id.tv_rank_name_tag, rank.userId==TripContext.INSTANCE.getUserId())
                holder.setText(R.id.tv_rank_name,rank.name)
                TextWeightUtils.applyFontWeight(holder.getView<TextView>(R.id.tv_rank_name), TextWeightUtils.FontWeight.MEDIUM)
                //里程
                var skm_card_score = holder.getView<AppCompatTextView>(R.id.tv_rank_score)
                TextWeightUtils.applyFontWeight(holder.getView<TextView>(R.id.tv_rank_score), TextWeightUtils.FontWeight.MEDIUM)
                // filterType 0 makes the score large and shows kilometres small with one decimal;
                // any other value swaps them, with two decimals for the kilometres. toInt drops
                // any fraction of the score.
                if(rank.filterType==0){//分数
                    val highlightContents = listOf("分")
                    KeywordShrinker.applyShrinkToKeywords(skm_card_score,"${rank.newestScore?.toInt()}分",highlightContents,0.6f)
                    holder.setText(R.id.tv_rank_distance,"${rank.totalKms.toFixed(1)}公里")
                } else {
                    val highlightContents = listOf("公里")
                    KeywordShrinker.applyShrinkToKeywords(skm_card_score,"${rank.totalKms?.toFixed(2)}公里",highlightContents,0.6f)
                    holder.setText(R.id.tv_rank_distance,"${rank.newestScore?.toInt()}分")
                }
                TextWeightUtils.applyFontWeight(holder.getView<TextView>(R.id.tv_rank), TextWeightUtils.FontWeight.MEDIUM)
                // The position is offset by 4, so the row at position 0 shows 4 and the next row
                // shows 5.
                holder.setText(R.id.tv_rank,"${holder.absoluteAdapterPosition + 4}")

                // setVisible makes the divider INVISIBLE rather than gone for position itemCount -
                // 2; with itemCount 10, only position 8 loses it.
                holder.setVisible(R.id.view_rank,holder.absoluteAdapterPosition != itemCount - 2)
                Glide.with(mContext).load(rank.headImg).into(holder.getView<ImageView>(R.id.iv_rank_header))
            }
        }
    }
}

/*
 * Binds article cards, each showing a title, a subtitle and a cover image. The cover is sized from
 * the screen width, and a tap on the card root is reported to the owner.
 */
package com.solrino.coach.adapters

import android.widget.LinearLayout

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.DensityUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.Article
import com.makeramen.roundedimageview.RoundedImageView

class ArticleAdapter : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_home_article_detail) {

    override fun convert(holder: BaseViewHolder, item: Article?) {
        if (item == null) {
            return
        }
        // The cover width is the screen width less 32dp. The height is 0.5625 (9/16) of that
        // width, so a 1080px screen at density 3 gives 984px wide and 553px high.
        val screenW = DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 32.0)

        val ivCover = holder.getView<RoundedImageView>(R.id.iv_article_cover)
        val layoutParams = ivCover.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = (screenW * 0.5625f).toInt()
        ivCover.layoutParams = layoutParams

        holder.setText(R.id.tv_main_title, item.mainTitle)
        holder.setText(R.id.tv_sub_title, item.subTitle)
        Glide.with(mContext).asBitmap().load(item.coverImage).into(ivCover)
        holder.addOnClickListener(R.id.root_article)
    }
}

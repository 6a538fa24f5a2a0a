/*
 * Binds the options of an exam question under review, as the nested list of
 * CoreCourseRecordDetailAdapter. Each row shows the option label with either its text or its
 * image. The option equal to userSelect is highlighted, and only the media container is registered
 * for child clicks. There is no listener field, so clicks surface only through BaseQuickAdapter's
 * child-click listener.
 */
package com.solrino.coach.course.adapter

import android.graphics.Color
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseOptionBean
import com.lihang.ShadowLayout
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

/**
 * 考试成绩分析详情选项适配器
 */
class CoreCourseScoreRecordOptionAdapter
    :BaseQuickAdapter<CoreCourseOptionBean,BaseViewHolder>(R.layout.item_traffic_question){


    override fun convert(holder: BaseViewHolder, item: CoreCourseOptionBean?, ) {
        // A null item leaves the recycled row's earlier content in place.
        item?.run {
            holder.setText(R.id.tv_option,quOption)
            holder.setText(R.id.tv_option_content,quOptionChar)

            val url = quOptionImg
            val ivOption = holder.getView<AppCompatImageView>(R.id.iv_option_content)
            val tvOptionContent = holder.getView<AppCompatTextView>(R.id.tv_option_content)
            // Null or empty image URLs fall back to the option text.
            if(TextUtils.isEmpty(url)){
                ivOption.gone()
                tvOptionContent.visible()
            }else{
                ivOption.visible()
                tvOptionContent.gone()
            }
            // Loads in both branches, so a reused ImageView drops the request left from its
            // previous row.
            Glide.with(mContext).load(url).into(ivOption)

            val shadow = holder.getView<ShadowLayout>(R.id.card_option)

            // Highlighting marks only the user's own choice and does not show whether it was
            // correct. Both branches reset all colours for recycled rows.
            if(userSelect == quOption){
                holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
                shadow.setLayoutBackground(Color.parseColor("#0C5D62"))
                holder.setTextColor(R.id.tv_option, Color.WHITE)
            }else{
                holder.setTextColor(R.id.tv_option, Color.BLACK)
                shadow.setLayoutBackground(Color.parseColor("#ffffff"))
                holder.setTextColor(R.id.tv_option_content, Color.BLACK)
            }
            holder.addOnClickListener(R.id.fl_container)
        }
    }
}

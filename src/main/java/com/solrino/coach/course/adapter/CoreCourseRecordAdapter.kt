/*
 * Binds each past exam record into a row that shows the score and time over a fixed background
 * image, and registers the row root for child clicks.
 */
package com.solrino.coach.course.adapter

import android.widget.ImageView
import app.dallatra.com.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseRecord

/**
 * 成绩分析适配器
 */
class CoreCourseRecordAdapter:BaseQuickAdapter<CoreCourseRecord,BaseViewHolder>(R.layout.item_core_course_record){
    override fun convert(holder: BaseViewHolder, item: CoreCourseRecord?) {
        item?.run {
            // toInt drops the fraction, so 87.5 shows as 87. A null totalScore makes the text end
            // in "null".
            holder.setText(R.id.tv_record_score,"分数："+totalScore?.toInt())
            holder.setText(R.id.tv_record_time,time)
            Glide.with(mContext).load(R.mipmap.ic_score_bg).into(holder.getView<ImageView>(R.id.iv_course))
            holder.addOnClickListener(R.id.root_redord)
        }
    }
}

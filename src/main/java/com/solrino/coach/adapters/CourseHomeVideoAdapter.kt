/*
 * Binds each CourseHome item to a video card showing its cover, name, category, date and a "new"
 * tag, and makes the card a clickable child.
 */
package com.solrino.coach.adapters

import app.dallatra.com.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CourseHome
import com.makeramen.roundedimageview.RoundedImageView

class CourseHomeVideoAdapter : BaseQuickAdapter<CourseHome, BaseViewHolder>(R.layout.item_course_home_video) {

    override fun convert(holder: BaseViewHolder, item: CourseHome?) {
        item?.run {
            val view: RoundedImageView = holder.getView(R.id.iv_course)
            // Covers load as center-cropped bitmaps with no disk cache, so each bind fetches again
            // unless Glide's memory cache still holds the image.
            Glide.with(mContext)
                .asBitmap()
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(view)
            holder.setText(R.id.tv_video_name, name)
            holder.setText(R.id.tv_video_type, categoryName)
            holder.setText(R.id.tv_video_time, createDate)
            // setGone shows the view when passed true, so the tag appears only when isNew is
            // exactly 1.
            holder.setGone(R.id.tag_new, isNew != null && isNew == 1)
            holder.addOnClickListener(R.id.cl_video)
        }
    }
}

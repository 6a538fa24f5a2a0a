/*
 * Binds one backup course into a grid cell: the cover gets 8dp rounded corners, a 16:9 box sized
 * for one of two columns, and a Glide image. A lock icon shows or hides based on
 * RewardAdUnlockManager, and a status label shows for status 1 or 2. BackupCourseAdapter creates
 * this adapter for each group row and listens for the root_item child click registered at the end
 * of convert, so the unlock and playback flow lives in the parent.
 */
package com.solrino.coach.course.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.manager.RewardAdUnlockManager
import com.gyf.cactus.core.net.driving.bean.course.BackupDetailCourse
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

class BackupChildCourseAdapter(val count: Int) : BaseQuickAdapter<BackupDetailCourse, BaseViewHolder>(R.layout.item_back_course_detail) {

    override fun convert(holder: BaseViewHolder, item: BackupDetailCourse?) {
        item?.run {
            val textView = holder.getView<AppCompatTextView>(R.id.tv_video_status)
            val courseVideo = holder.getView<RoundedImageView>(R.id.core_course_video)
            courseVideo.setCornerRadius(
                DensityUtils.dip2px(mContext, 8.0).toFloat(),
                DensityUtils.dip2px(mContext, 8.0).toFloat(),
                DensityUtils.dip2px(mContext, 8.0).toFloat(),
                DensityUtils.dip2px(mContext, 8.0).toFloat()
            )
            //获取真实屏幕宽度
            val screenWidth = DensityUtils.getScreenWidth(mContext)
            // Column width is the screen width minus a 4dp gap, split in two; with a 1080px screen
            // and 4dp as 12px, w = (1080 - 12) / 2 = 534.
            val w = (screenWidth - DensityUtils.dip2px(mContext, 4.0)) / 2
            // Height is 0.5625 of the width, a 16:9 box: 534 × 0.5625 = 300.375, truncated to 300
            // below.
            val h = w * 0.5625f
            val layoutParams = courseVideo.layoutParams
            layoutParams.height = h.toInt()
            // Reassigning layoutParams makes the view lay out again with the new height; changing
            // the field alone would not be applied to a recycled cell.
            courseVideo.layoutParams = layoutParams

            // The view is resized before the load, so Glide sees the final box; the placeholder
            // shape shows until the bitmap arrives.
            Glide.with(mContext).asBitmap().placeholder(R.drawable.shape_default_cover).load(imgUrl).into(courseVideo)

            // The lock shows unless RewardAdUnlockManager reports the course unlocked from its id,
            // unlock flag and expiry; the parent sets isUnlocked to 1 after an unlock and redraws
            // the cell, which runs this check again.
            holder.getView<View>(R.id.iv_video_lock).visibility =
                if (RewardAdUnlockManager.isCourseUnlocked(id, isUnlocked, expireTime)) View.GONE else View.VISIBLE
            // Status 1 and 2 each set their own text, colour and background; any other value hides
            // the label.
            when (status) {
                1 -> {
                    // visible() is needed in each shown branch because a recycled view may have
                    // been hidden by the else branch.
                    textView.visible()
                    textView.text = "学习中"
                    textView.setTextColor(Color.BLACK)
                    textView.setBackgroundResource(R.drawable.shape_course_status_studying)
                }
                2 -> {
                    textView.visible()
                    textView.text = "已学习"
                    textView.setTextColor(Color.parseColor("#5F9118"))
                    textView.setBackgroundResource(R.drawable.shape_course_status_complete)
                }
                else -> {
                    textView.gone()
                }

            }
            holder.setText(R.id.tv_video_name, courseName.toString())

            //点击事件
            holder.addOnClickListener(R.id.root_item)
        }
    }

}

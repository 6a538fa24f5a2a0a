/*
 * Binds a course card with a cover image sized from the screen width, a lock icon, an optional
 * free badge, an optional status label and the course name. Whether a card is free depends only on
 * firstCourseFree and on the row being first. That flag is passed to
 * RewardAdUnlockManager.isCourseUnlocked, and a false result shows the lock. Taps on root_item are
 * delivered as item-child clicks.
 */
package com.solrino.coach.course.adapter

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.manager.RewardAdUnlockManager
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

class CourseAdapter(
    val hideStatus: Boolean = false,
    var count: Int = 0,
    private val firstCourseFree: Boolean = false
) :
    BaseQuickAdapter<CoreCourseVideoV2, BaseViewHolder>(R.layout.item_course) {

    override fun convert(holder: BaseViewHolder, v: CoreCourseVideoV2?) {
        v?.run {
            val tvStatus = holder.getView<AppCompatTextView>(R.id.tv_video_status)
            val ivVideo = holder.getView<RoundedImageView>(R.id.core_course_video)
            // Only row 0 can be free, and only when firstCourseFree is set; the position is read
            // at bind time.
            val free = if (firstCourseFree && holder.absoluteAdapterPosition == 0) true else false
            // setGone shows the free badge when free is true and hides it otherwise.
            holder.setGone(R.id.free_play, free)
            ivVideo.setCornerRadius(
                DensityUtils.dip2px(mContext, 8.0).toFloat(),
                DensityUtils.dip2px(mContext, 8.0).toFloat(),
                DensityUtils.dip2px(mContext, 8.0).toFloat(),
                DensityUtils.dip2px(mContext, 8.0).toFloat()
            )
            // Width of one of two columns, with the height set to 0.5625 of it. Example: with a
            // screen width of 1080 and dip2px returning 12, size is (1080 - 12) / 2 = 534 and the
            // height is 300.
            val size =
                (DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 4.0)) / 2
            val lp = ivVideo.layoutParams as FrameLayout.LayoutParams
            lp.height = (size * 0.5625F).toInt()
            ivVideo.layoutParams = lp
            Glide.with(mContext)
                .asBitmap()
                .placeholder(R.drawable.shape_default_cover)
                .load(imgUrl)
                .into(ivVideo)
            // The lock icon shows whenever isCourseUnlocked returns false for this course's id,
            // unlock flag, expiry and free flag.
            val isLock = !RewardAdUnlockManager.isCourseUnlocked(id, isUnlocked, expireTime, free)
            holder.getView<View>(R.id.iv_video_lock).visibility = if (isLock) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // hideStatus hides the label on every row; otherwise status 1 and 2 each get their own
            // text, colour and background, and null or any other value hides it.
            if (!hideStatus) {
                if (status != null && status == 1) {
                    visible(tvStatus)
                    tvStatus.text = "学习中"
                    tvStatus.setTextColor(Color.BLACK)
                    tvStatus.setBackgroundResource(R.drawable.shape_course_status_studying)
                } else if (status != null && status == 2) {
                    visible(tvStatus)
                    tvStatus.text = "已学习"
                    tvStatus.setTextColor(Color.parseColor("#5F9118"))
                    tvStatus.setBackgroundResource(R.drawable.shape_course_status_complete)
                } else {
                    gone(tvStatus)
                }
            } else {
                gone(tvStatus)
            }

            holder.setText(R.id.tv_video_name, courseName.toString())
            holder.addOnClickListener(R.id.root_item)
        }
    }
}

/*
 * Renders a share card that summarises a driver's overview. It shows the date, nickname, avatar
 * loaded with Glide, medal count, distances, trip counts, total duration, and a score with an
 * emoji, a status word and three encouragement lines chosen by score band. Two view types are
 * registered with separate layouts, and convert fills in only type 0 rows, reading everything from
 * the item's optional overviewShare. Missing numbers fall back to 0, so an item without
 * overviewShare renders as a zero-score card in the lowest band.
 */
package com.solrino.coach.adapters

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.NumberFormatHelper
import cn.evvitra.ad.inland.util.TimeConverter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.widget.HomeScoreProgressView
import com.gyf.cactus.core.bean.RouteShare

/**
 * Starts with an empty list; each item's own type picks which registered layout it gets.
 */
class RouteShareAdapter : BaseMultiItemQuickAdapter<RouteShare, BaseViewHolder>(arrayListOf()) {
    init {
        // These type keys must match the values the items report as their type.
        addItemType(0, R.layout.item_route_share)
        addItemType(1, R.layout.item_route_share_core_data)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RouteShare?) {
        when (holder.itemViewType) {
            0 -> item?.let { route  ->
                val view_score = holder.getView<HomeScoreProgressView>(R.id.view_score)
                // A null overview or a null score becomes 0f, which lands in the lowest band
                // below.
                val score = route .overviewShare?.score?.toFloat() ?: 0f
                holder.setText(R.id.tv_date, route .date)
                holder.setText(R.id.tv_nick_name, route .overviewShare?.nickName)
                Glide.with(mContext)
                    .load(route .overviewShare?.avatar)
                    .into(holder.getView<ImageView>(R.id.iv_avatar))
                holder.setText(R.id.tv_medal_count, (route .overviewShare?.medalCount ?: 0).toString())
                // 驾驶里程 *.公里
                holder.setText(
                    R.id.tv_distance_title,
                    NumberFormatHelper.toFixed(route .overviewShare?.drivingDistance, 1)
                )
                // tv_distance_title and tv_business_distance both show drivingDistance, the second
                // with a 公里 suffix. riderDistance feeds the personal figure, with null treated as
                // 0.
                holder.setText(
                    R.id.tv_business_distance,
                    NumberFormatHelper.toFixed(route .overviewShare?.drivingDistance, 1) + "公里"
                )
                holder.setText(
                    R.id.tv_personal_distance,
                    NumberFormatHelper.toFixed((route .overviewShare?.riderDistance ?: 0).toDouble(), 1) + "公里"
                )
                // The driving trip count appears bare here and with an x prefix in
                // tv_business_count, e.g. 7 and x7.
                holder.setText(
                    R.id.tv_count,
                    route .overviewShare?.drivingTimes?.toString() ?: "0"
                )

                holder.setText(
                    R.id.tv_business_count,
                    "x" + (route .overviewShare?.drivingTimes ?: 0).toString()
                )
                // riderTimes also defaults to 0, giving x0. The duration set next is truncated to
                // Int, passed to TimeConverter.convertMinutesToHours, and shown with two decimals.
                holder.setText(
                    R.id.tv_personal_count,
                    "x" + (route .overviewShare?.riderTimes ?: 0).toString()
                )

                // 时长 *.*小时
                holder.setText(
                    R.id.tv_duration,
                    NumberFormatHelper.toFixed(
                        TimeConverter.convertMinutesToHours(route .overviewShare?.drivingDuration?.toInt() ?: 0),
                        2
                    )
                )

                // Every band below writes the emoji, the status and all three tips, so a recycled
                // card never keeps the previous band's wording.
                val tv_score_emoji = holder.getView<AppCompatTextView>(R.id.tv_score_emoji)
                val tv_score_status = holder.getView<AppCompatTextView>(R.id.tv_score_status)
                val tv_tip_1 = holder.getView<AppCompatTextView>(R.id.tv_tip_1)
                val tv_tip_2 = holder.getView<AppCompatTextView>(R.id.tv_tip_2)
                val tv_tip_3 = holder.getView<AppCompatTextView>(R.id.tv_tip_3)
                // 高 over 90
                if (score >= 90) {
                    tv_score_emoji.setText(mContext.resources.getString(R.string.home_high))
                    tv_score_status.text = "很棒"
                    tv_score_status.setTextColor(mContext.resources.getColor(com.hjq.base.R.color.color_green80))
                    // Only an exact 100f gets the top wording; 99.5 gets the 90 wording.
                    if (score == 100f) {
                        tv_tip_1.text = "您的驾驶习惯堪称："
                        tv_tip_2.setText(mContext.getString(R.string.share_100))
                        tv_tip_3.text = "起步稳!刹车顺!预判准!"
                    } else {
                        tv_tip_1.text = "您不愧为："
                        tv_tip_2.setText(mContext.getString(R.string.share_90))
                        tv_tip_3.text = "谨慎变道、合理跟车，差细节就满分!"
                    }
                    // 中 over 60 below 90
                } else if (score >= 60) {
                    // Scores from 60 up to but not including 90 land here, e.g. 89.9.
                    tv_score_emoji.setText(mContext.resources.getString(R.string.home_mid))
                    tv_score_status.text = "表现良好"
                    tv_tip_1.text = "您已经是重视安全的："
                    tv_tip_2.setText(mContext.getString(R.string.share_60))
                    tv_tip_3.text = "调下跟车距离，突破90分不难~"
                    // 低 below 60
                } else {
                    // Anything below 60, including the 0f fallback.
                    tv_score_emoji.setText(mContext.resources.getString(R.string.home_low))
                    tv_score_status.text = "表现一般"
                    tv_tip_1.text = "没达标别慌!"
                    tv_tip_2.setText(mContext.getString(R.string.share_0))
                    tv_tip_3.text = "保持车距，安全和得分都能涨"
                }
                // The shown number is truncated, not rounded: 89.9 reads 89, while the progress
                // view still receives 89.9.
                holder.getView<AppCompatTextView>(R.id.tv_score)
                    .setText(score.toInt().toString())
                view_score.setProgress(score, true, false)
            }
        }
    }

}

/*
 * Binds one recorded trip into a list row. It formats the date, the start and end clock times, the
 * addresses, the duration and the distance, tags the trip as pending analysis or very short, and
 * shows an unread marker. Whether RewardAdUnlockManager reports the trip detail as unlocked
 * decides the lock icon, the risk text and the score arc. Three trip-type buttons are restyled so
 * the one matching route.type is highlighted. Taps on those buttons and on the row body go to the
 * adapter's child-click listener.
 */
package com.solrino.coach.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.NumberFormatHelper
import cn.evvitra.ad.inland.util.RiskSafetyTextBuilder
import cn.evvitra.ad.inland.util.TimeFormatHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.utils.TextWeightUtils
import com.solrino.coach.widget.ScoreArcView
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Records
import com.hjq.widget.expandabletextview.ExpandableTextView
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

/**
 * Single-layout adapter: every item inflates item_route and is filled in by convert.
 */
class RouteJourneyAdapter : BaseQuickAdapter<Records, BaseViewHolder>(R.layout.item_route) {

    override fun convert(
        holder: BaseViewHolder,
        records: Records?,
    ) {
        // Nothing is bound for a null item, so the recycled row keeps whatever its previous
        // binding set. A null startTime or endTime is passed to DateHelper as an empty string.
        // Duration goes through Math.abs before TimeFormatHelper formats it. totalDistance is
        // treated as metres: 12345 becomes 12.345 and is handed to toFixed with one decimal for
        // the kilometre label.
        records?.let { route ->
            // 日期 月日
            val date = DateHelper.parseDateByPattern(route.startTime ?: "", "MM-dd")
            // 开始时间 小时分钟
            val startTime = DateHelper.parseDateByPattern(route.startTime ?: "", "HH:mm")
            // 结束时间 小时分钟
            val endTime = DateHelper.parseDateByPattern(route.endTime ?: "", "HH:mm")
            // 起点
            val startingPoint = route.startingPoint
            // 终点
            val endPoint = route.endPoint
            // 时长
            val duration = TimeFormatHelper.getTimeFormat(Math.abs(route.duration.toInt()))
            //距离
            val distance = NumberFormatHelper.toFixed(route.totalDistance / 1000.0, 1)
            // The date and the start clock time are both parsed from startTime, using different
            // patterns.
            holder.setText(R.id.tv_journey_date, date)
            // Start and end are joined by 至, e.g. 08:15至09:02. Only HH:mm is kept, so an end on a
            // later day still shows just its clock time.
            holder.setText(R.id.tv_journey_time, "$startTime" + "至" + "$endTime")

            // 起点
            if (TextUtils.isEmpty(startingPoint))
                // TextUtils.isEmpty treats null and an empty string alike, so either one shows 未知.
                holder.setText(R.id.tv_start_address, "未知")
            else
                holder.setText(R.id.tv_start_address, startingPoint)

            // 终点
            if (TextUtils.isEmpty(endPoint))
                holder.setText(R.id.tv_end_address, "未知")
            else
                holder.setText(R.id.tv_end_address, endPoint)
            // 设置MEDIUM
            TextWeightUtils.applyFontWeight(holder.getView<TextView>(R.id.tv_end_address), TextWeightUtils.FontWeight.MEDIUM)
            TextWeightUtils.applyFontWeight(holder.getView<TextView>(R.id.tv_start_address), TextWeightUtils.FontWeight.MEDIUM)

            // 时长
            holder.setText(R.id.tv_duration, "时长：$duration")
            // 距离
            holder.setText(R.id.tv_distance, "距离：${distance}公里")

            // The tag is set visible or gone in every branch, because the view is recycled and
            // would otherwise keep the previous trip's state. An unprocessed trip (isDeal 0) reads
            // 分析中 whatever its length.
            val tvTag = holder.getView<AppCompatTextView>(R.id.tv_tag)
            // 未处理显示分析中，距离不超过2000米标记为超短行程
            if (route.isDeal == 0) {
                tvTag.visible()
                tvTag.text = "分析中"
            } else {
                // The short side of the boundary is inclusive: exactly 2000 still shows 超短行程,
                // while 2001 hides the tag.
                if (route.totalDistance > 2000) {
                    tvTag.gone()
                } else {
                    tvTag.visible()
                    tvTag.text = "超短行程"
                }
            }
            // 0未查看
            val isNotLook = route.isLook == 0
            // Any isLook value other than 0 hides the unread marker.
            holder.getView<View>(R.id.ll_unread).visibility = if (isNotLook) View.VISIBLE else View.GONE

            // 风险行为
            val ivJourneyLock = holder.getView<View>(R.id.iv_journey_lock)
            // The same unlock check feeds the lock icon, the risk text and the score arc. The
            // three agree as long as the unlock state does not change between these calls.
            ivJourneyLock.visibility =
                if (RewardAdUnlockManager.isJourneyDetailUnlocked(route)) View.GONE else View.VISIBLE

            val tvRisk = holder.getView<ExpandableTextView>(R.id.tv_risk)
            // 在View完成布局后再设置文本
            tvRisk.post {
                // Because this runs inside a posted block, both the unlock flag and the text are
                // computed when the view's queue reaches it, after the current layout pass, not at
                // bind time.
                tvRisk.setText(
                    RiskSafetyTextBuilder.buildRiskSafetyText(
                        mContext, route.detailNumber, route.goodDetailNumber,
                        RewardAdUnlockManager.isJourneyDetailUnlocked(route)
                    )
                )
            }

            // 评分
            val journeyScoreLayout = holder.getView<ScoreArcView>(R.id.view_score)
            // route.score is converted with toInt before drawing, and the unlock flag is passed
            // along with it.
            journeyScoreLayout.setScore(
                route.score.toInt(),
                RewardAdUnlockManager.isJourneyDetailUnlocked(route)
            )

            // 行程类型按钮
            val btnBusiness = holder.getView<TextView>(R.id.btn_business)
            val btnPersonal = holder.getView<TextView>(R.id.btn_personal)
            val btnAdvanceDriver = holder.getView<TextView>(R.id.btn_advance_driver)

            // 绑定车辆多于一辆时显示下拉箭头
            val bindCar = MainManager.getBindCarList()
            // The bound-car list is read from MainManager on every bind, so a change in bound cars
            // shows only once rows are rebound.
            holder.setGone(R.id.iv_down, bindCar.size > 1)
            // 行程类型
            when (route.type) {
                // Each branch sets the weight, text colour and background for all three buttons,
                // since a recycled row may still carry another type's highlight. Type 1 gives
                // btn_business the #487408 text colour and the shape_route_filter background.
                1 -> {
                    TextWeightUtils.applyFontWeight(btnBusiness, TextWeightUtils.FontWeight.MEDIUM)
                    TextWeightUtils.applyFontWeight(btnPersonal, TextWeightUtils.FontWeight.NORMAL)
                    TextWeightUtils.applyFontWeight(btnAdvanceDriver, TextWeightUtils.FontWeight.NORMAL)
                    holder.setTextColor(R.id.btn_business, Color.parseColor("#487408"))
                    holder.setBackgroundRes(R.id.btn_business, R.drawable.shape_route_filter)
                    holder.setTextColor(R.id.btn_personal, mContext.getColor(com.hjq.base.R.color.black60))
                    holder.setTextColor(
                        R.id.btn_advance_driver,
                        mContext.getColor(com.hjq.base.R.color.black60)
                    )
                    // The third option's background is applied to its container cl_advance_driver,
                    // not to btn_advance_driver itself.
                    holder.setBackgroundRes(R.id.btn_personal, R.drawable.shape_route_personal)
                    holder.setBackgroundRes(
                        R.id.cl_advance_driver,
                        R.drawable.shape_route_personal
                    )
                }

                // Type 2 mirrors type 1 with btn_personal highlighted instead.
                2 -> {
                    TextWeightUtils.applyFontWeight(btnBusiness, TextWeightUtils.FontWeight.NORMAL)
                    TextWeightUtils.applyFontWeight(btnPersonal, TextWeightUtils.FontWeight.MEDIUM)
                    TextWeightUtils.applyFontWeight(btnAdvanceDriver, TextWeightUtils.FontWeight.NORMAL)
                    holder.setTextColor(R.id.btn_personal, Color.parseColor("#487408"))
                    holder.setBackgroundRes(R.id.btn_personal, R.drawable.shape_route_filter)
                    holder.setTextColor(R.id.btn_business, mContext.getColor(com.hjq.base.R.color.black60))
                    holder.setTextColor(
                        R.id.btn_advance_driver,
                        mContext.getColor(com.hjq.base.R.color.black60)
                    )
                    holder.setBackgroundRes(R.id.btn_business, R.drawable.shape_route_personal)
                    holder.setBackgroundRes(
                        R.id.cl_advance_driver,
                        R.drawable.shape_route_personal
                    )
                }

                else -> {
                    // Any type other than 1 or 2, including unexpected values, highlights the
                    // advance-driver option.
                    TextWeightUtils.applyFontWeight(btnBusiness, TextWeightUtils.FontWeight.NORMAL)
                    TextWeightUtils.applyFontWeight(btnPersonal, TextWeightUtils.FontWeight.NORMAL)
                    TextWeightUtils.applyFontWeight(btnAdvanceDriver, TextWeightUtils.FontWeight.MEDIUM)
                    holder.setTextColor(R.id.btn_advance_driver, Color.parseColor("#487408"))
                    holder.setBackgroundRes(R.id.cl_advance_driver, R.drawable.shape_route_filter)
                    holder.setTextColor(R.id.btn_personal, mContext.getColor(com.hjq.base.R.color.black60))
                    holder.setTextColor(R.id.btn_business, mContext.getColor(com.hjq.base.R.color.black60))
                    holder.setBackgroundRes(R.id.btn_business, R.drawable.shape_route_personal)
                    holder.setBackgroundRes(R.id.btn_personal, R.drawable.shape_route_personal)
                }
            }

            //  所需点击地方 添加在监听器
            holder.addOnClickListener(
                R.id.btn_business,
                R.id.btn_personal,
                R.id.route_view,
                R.id.cl_advance_driver
            )
        }
    }

}

package com.solrino.coach.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dallatra.com.R
import app.dallatra.com.databinding.LayoutRouteViewBinding
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.NumberFormatHelper
import cn.evvitra.ad.inland.util.RiskSafetyTextBuilder
import cn.evvitra.ad.inland.util.TimeFormatHelper
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Records
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.utils.TextWeightUtils
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

/**
 * The journey card at the top of the journey detail: date, time, start and end, duration,
 * distance, score and risk summary, and the three journey type buttons (1 business, 2 personal,
 * 3 assisted driving). A tapped type is kept in mSelectedType and reported to the listener; the
 * buttons show it once updateType is called after the server agreed.
 */
class RouteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutRouteViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var typeListener: ((Int) -> Unit)? = null

    /** The type last tapped, or the journey's own type after bindData. */
    var mSelectedType: Int? = null

    /** The map snapshot of the drawn track, kept for the share card. */
    var trackBitmap: Bitmap? = null
        private set

    init {
        binding.btnBusiness.setOnClickListener { selectType(1) }
        binding.btnPersonal.setOnClickListener { selectType(2) }
        binding.clAdvanceDriver.setOnClickListener { selectType(3) }
    }

    fun bindListener(listener: (Int) -> Unit) {
        typeListener = listener
    }

    private fun selectType(type: Int) {
        mSelectedType = type
        typeListener?.invoke(type)
    }

    fun bindData(route: Records?) {
        route ?: return
        mSelectedType = route.type
        val startTime = DateHelper.parseDateByPattern(route.startTime, "HH:mm")
        val endTime = DateHelper.parseDateByPattern(route.endTime, "HH:mm")
        binding.tvJourneyDate.text = DateHelper.parseDateByPattern(route.startTime, "MM-dd")
        binding.tvJourneyTime.text = "$startTime" + "至" + "$endTime"
        binding.tvStartAddress.text = if (TextUtils.isEmpty(route.startingPoint)) "未知" else route.startingPoint
        binding.tvEndAddress.text = if (TextUtils.isEmpty(route.endPoint)) "未知" else route.endPoint
        TextWeightUtils.applyFontWeight(binding.tvStartAddress, TextWeightUtils.FontWeight.MEDIUM)
        TextWeightUtils.applyFontWeight(binding.tvEndAddress, TextWeightUtils.FontWeight.MEDIUM)
        binding.tvDuration.text = "时长：" + TimeFormatHelper.getTimeFormat(Math.abs(route.duration.toInt()))
        binding.tvDistance.text = "距离：" + NumberFormatHelper.toFixed(route.totalDistance / 1000.0, 1) + "公里"
        // Same tags as the journey list: unprocessed journeys are being analysed, 2 km or less is very short.
        if (route.isDeal == 0) {
            binding.tvTag.visible()
            binding.tvTag.text = "分析中"
        } else if (route.totalDistance > 2000) {
            binding.tvTag.gone()
        } else {
            binding.tvTag.visible()
            binding.tvTag.text = "超短行程"
        }
        val unlocked = RewardAdUnlockManager.isJourneyDetailUnlocked(route)
        binding.tvRisk.post {
            binding.tvRisk.setText(
                RiskSafetyTextBuilder.buildRiskSafetyText(context, route.detailNumber, route.goodDetailNumber, unlocked)
            )
        }
        binding.viewScore.setScore(route.score.toInt(), unlocked)
        if (MainManager.getBindCarList().size > 1) binding.ivDown.visible() else binding.ivDown.gone()
        updateType()
    }

    /** The map snapshot arrived after the track was drawn. */
    fun bindTrack(bitmap: Bitmap) {
        trackBitmap = bitmap
    }

    /** Highlights the button of mSelectedType: 1 business, 2 personal, anything else assisted driving. */
    fun updateType() {
        val buttons: List<Pair<TextView, android.view.View>> = listOf(
            binding.btnBusiness to binding.btnBusiness,
            binding.btnPersonal to binding.btnPersonal,
            binding.btnAdvanceDriver to binding.clAdvanceDriver
        )
        val selected = when (mSelectedType) {
            1 -> 0
            2 -> 1
            else -> 2
        }
        buttons.forEachIndexed { index, (text, background) ->
            val on = index == selected
            TextWeightUtils.applyFontWeight(text, if (on) TextWeightUtils.FontWeight.MEDIUM else TextWeightUtils.FontWeight.NORMAL)
            text.setTextColor(if (on) Color.parseColor("#487408") else Color.parseColor("#99000000"))
            background.setBackgroundResource(if (on) R.drawable.shape_route_filter else R.drawable.shape_route_personal)
        }
    }
}

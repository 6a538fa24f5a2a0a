/*
 * Binds one card per driving-behaviour type. Each card shows the user's value, hidden as "**"
 * until RewardAdUnlockManager reports the score unlocked, and three comparison bars for the user,
 * the overall average and the top ten percent. All bar heights share one scale taken from the
 * largest of the three values. Colours, the improve section and the change-versus-last-period icon
 * are chosen by comparing the values with redData and rateData. The constructor flags set the card
 * elevation (isHome) and suppress the improve section (isCircle) for every row.
 */
package com.solrino.coach.adapters

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.cardview.widget.CardView

import app.dallatra.com.R

import cn.hutool.core.lang.Validator
import cn.hutool.core.util.DesensitizedUtil
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.manager.RewardAdUnlockManager
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean

class AnalyseAdapter(
    val nickName: String? = "",
    var isCircle: Boolean = false,
    var isHome: Boolean = false
): BaseQuickAdapter<AnalyseNewBean, BaseViewHolder>(R.layout.item_analyse) {
    /**
     * The card elevation is reset on every bind because holders are recycled between screens that
     * use different isHome values.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AnalyseNewBean?) {
        if (item == null) {
            return
        }
        val cardView = holder.getView<CardView>(R.id.card_view)
        if (isHome) {
            cardView.elevation = DensityUtils.dip2px(mContext, 4.0).toFloat()
        } else {
            cardView.elevation = 0f
        }
        holder.setText(R.id.tv_risk_title, item.analyseType)
        val moreScore = item.monthData ?: 0.0
        val badScore = item.redData ?: 0.0
        val normalScore = item.yellowData ?: 0.0
        val betterScore = item.greenData ?: 0.0
        val rate = item.rateData ?: 0.0
        val averageScore = item.allData ?: 0.0
        val bestScore = item.tenData ?: 0.0
        val threeMAverage = item.improveThreshold ?: 0.0
        val isUnlocked = RewardAdUnlockManager.isScoreUnlocked()
        if (isUnlocked) {
            // For fatigue types a positive value is truncated to a whole number, so 3.7 shows as
            // "3". Zero, negative values and all other types show one decimal through
            // NumberFormatUtils.toFixed.
            if (item.analyseType?.contains("疲劳") == true) {
                if (moreScore > 0) {
                    holder.setText(R.id.tv_analyse_behaviour, "${moreScore.toInt()}")
                } else {
                    holder.setText(R.id.tv_analyse_behaviour, NumberFormatUtils.toFixed(moreScore, 1))
                }
            } else {
                holder.setText(R.id.tv_analyse_behaviour, NumberFormatUtils.toFixed(moreScore, 1))
            }
        } else {
            holder.setText(R.id.tv_analyse_behaviour, "**")
        }

        val layoutHeight = DensityUtils.dip2px(mContext, 52.0)
        // The divider is twice the largest of the three values, so the tallest bar fills half of
        // the 52dp area. For example, values 10, 5 and 8 give a divider of 20, which makes the
        // user's bar half of 26dp and the average bar a quarter of it.
        val divider = Math.max(moreScore, Math.max(averageScore, bestScore)) * 2

        // An empty or null nickname shows "无". A value that Validator.isMobile accepts as a mobile
        // number is masked by DesensitizedUtil.mobilePhone before display.
        if (TextUtils.isEmpty(nickName)) {
            holder.setText(R.id.tv_nickname, "无")
        } else if (Validator.isMobile(nickName)) {
            holder.setText(R.id.tv_nickname, DesensitizedUtil.mobilePhone(nickName))
        } else {
            holder.setText(R.id.tv_nickname, nickName)
        }
        // BRVAH's setGone treats its boolean as "visible". Outside the "dev" environment the
        // improve section is shown when the user's value is at or above redData. In "dev" it is
        // shown when the value is at or below redData. When isCircle is true the section is always
        // hidden.
        if (DrivingPrefs.env == "dev") {
            holder.setGone(R.id.ll_improve, moreScore <= badScore && !isCircle)
        } else {
            holder.setGone(R.id.ll_improve, moreScore >= badScore && !isCircle)
        }

        val meView = holder.getView<View>(R.id.analyse_me)
        val layoutParams = meView.layoutParams
        layoutParams.height = (layoutHeight * moreScore/divider).toInt()
        meView.layoutParams = layoutParams
        // Each bar uses the bad-bar drawable only when its own value is strictly above redData, so
        // a value equal to redData keeps the normal drawable.
        if (moreScore > badScore) {
            meView.setBackgroundResource(R.drawable.shape_analyse_bad_bar_bg)
        } else {
            meView.setBackgroundResource(R.drawable.shape_analyse_normal_bar_bg)
        }
        val allView = holder.getView<View>(R.id.analyse_all)
        val allLayoutParams = allView.layoutParams
        allLayoutParams.height = (layoutHeight * averageScore/divider).toInt()
        allView.layoutParams = allLayoutParams
        if (averageScore > badScore) {
            allView.setBackgroundResource(R.drawable.shape_analyse_bad_bar_bg)
        } else {
            allView.setBackgroundResource(R.drawable.shape_analyse_normal_bar_bg)
        }
        val tenView = holder.getView<View>(R.id.analyse_10_percent)
        val tenLayoutParams = tenView.layoutParams
        tenLayoutParams.height = (layoutHeight * bestScore/divider).toInt()
        tenView.layoutParams = tenLayoutParams
        if (bestScore > badScore) {
            tenView.setBackgroundResource(R.drawable.shape_analyse_bad_bar_bg)
        } else {
            tenView.setBackgroundResource(R.drawable.shape_analyse_normal_bar_bg)
        }
        // A positive rate shows the bad icon and a negative rate the good icon. At 0 the icon is
        // cleared, so a recycled holder does not keep the previous row's icon.
        if (rate > 0) {
            holder.setImageResource(R.id.iv_compare, R.mipmap.ic_analyse_bad)
            holder.setText(R.id.tv_analyse_compare, "较上周期 ${NumberFormatUtils.toFixed(Math.abs(rate), 2)}")
        } else if (rate < 0) {
            holder.setImageResource(R.id.iv_compare, R.mipmap.ic_analyse_good)
        } else {
            holder.setImageResource(R.id.iv_compare, 0)
        }
        // The change is shown as an absolute value with one decimal and a percent sign, so a rate
        // of -2.5 reads "较上周期 2.5%". The direction is conveyed only by the icon.
        holder.setText(R.id.tv_analyse_compare, "较上周期 ${NumberFormatUtils.toFixed(Math.abs(rate), 1)}%")
        holder.setText(R.id.tv_analyse_unit, item.unit.toString())

        // These child views report clicks through the adapter's item-child click listener, which
        // the owning screen registers.
        holder.addOnClickListener(R.id.ll_improve, R.id.ll_10_percent, R.id.ll_all, R.id.ll_me)
    }
}

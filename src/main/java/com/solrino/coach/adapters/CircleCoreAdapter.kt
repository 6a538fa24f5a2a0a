/*
 * Binds a four-section driving summary from CircleCore items. Each item's type picks a layout
 * registered in init, and convert sends it to one of four section binders: score, driver info,
 * medals and analysis. The score section colours the score and rank by thresholds, then after
 * layout hands the recent journeys to a nested CircleJourneyAdapter sized to the list width.
 * Several values are masked when MainManager.isVip() is false. Medal taps either open
 * MedalDetailActivity or show the VIP dialog through the supportFragmentManager passed in.
 */
package com.solrino.coach.adapters

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dallatra.com.R

import cn.hutool.core.util.NumberUtil
import cn.evvitra.ad.inland.util.KeywordShrinker
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.toFixed
import cn.evvitra.ad.inland.util.toast

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.activities.MedalDetailActivity
import app.dallatra.com.widget.GridDecoration
import com.solrino.coach.manager.VipManager
import com.solrino.coach.widget.HomeScoreProgressView
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Achieve
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.CircleCore
import com.hjq.widget.expandabletextview.ExpandableTextView
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

import java.io.Serializable

/**
 * supportFragmentManager is used here only to show the VIP dialog when a non-VIP user clicks
 * inside the medal grid.
 */
class CircleCoreAdapter(val supportFragmentManager: FragmentManager) :
    BaseMultiItemQuickAdapter<CircleCore, BaseViewHolder>(arrayListOf()) {
    /**
     * Read each time an analysis section is bound, so a new value reaches only the AnalyseAdapter
     * instances created after it is set.
     */
    var nickName: String? = ""

    /**
     * These type numbers must match the item type each CircleCore reports, since
     * BaseMultiItemQuickAdapter picks the layout from that value.
     */
    init {
        addItemType(0, R.layout.item_circle_core_score)
        addItemType(1, R.layout.item_circle_core_driver_info)
        addItemType(2, R.layout.item_circle_core_medal)
        addItemType(3, R.layout.item_circle_core_analyse)
    }

    /**
     * The score falls back to 0 when peakDriver or its newestScore is missing. Colour comes from
     * the integer score: 90 and up uses the green colour, 60 to 89 the yellow one, and anything
     * lower the bad one. For example, a score of 75 colours both the score and the rank yellow.
     */
    fun convertScore(holder: BaseViewHolder, item: CircleCore?) {
        if (item != null) {
            val tvScore = holder.getView<AppCompatTextView>(R.id.tv_score)
            val emptyTip = holder.getView<View>(R.id.ll_empty)
            val rankTxt = holder.getView<AppCompatTextView>(R.id.tv_rank)
            val ranking = item.info?.userCircle?.peakDriver
            val rank = ranking?.num
            val joureys = item.info?.userCircle?.journeyList
            val score = ranking?.newestScore?.toInt() ?: 0
            // Masking changes only the text, and the colour logic below still uses the real score,
            // so a non-VIP user sees ** in the colour of the actual result.
            if (MainManager.isVip()) {
                holder.setText(R.id.tv_score, "$score")
            } else {
                holder.setText(R.id.tv_score, "**")
            }

            if (rank == null) {
                rankTxt.text = "排名：-"
            } else {
                if (MainManager.isVip()) {
                    rankTxt.text = "排名：$rank"
                } else {
                    rankTxt.text = "排名：**"
                }
            }

            if (score >= 90) {
                val colorGreen = Color.parseColor("#6E9F27")
                tvScore.setTextColor(colorGreen)
                rankTxt.setTextColor(colorGreen)
            } else if (score >= 60) {
                val colorYellow = Color.parseColor("#DB7E05")
                tvScore.setTextColor(colorYellow)
                rankTxt.setTextColor(colorYellow)
            } else {
                // A missing peakDriver forces the score to 0, so that case always lands here. It
                // replaces any masked text with dashes in black, so missing data is not shown as a
                // bad score.
                if (ranking == null) {
                    holder.setText(R.id.tv_score, "--")
                    rankTxt.text = "排名：-"
                    tvScore.setTextColor(Color.BLACK)
                    rankTxt.setTextColor(Color.BLACK)
                } else {
                    val colorBad = Color.parseColor("#FB3030")
                    tvScore.setTextColor(colorBad)
                    rankTxt.setTextColor(colorBad)
                }
            }

            val scoreView = holder.getView<HomeScoreProgressView>(R.id.circle_score)
            // The progress uses the same fallback score as the text, so it is 0 with no
            // peakDriver; the third argument flags that no-data case to the view.
            scoreView.setProgress(score.toFloat(), true, ranking == null)
            // A new nested adapter is created on every bind, so a recycled holder never keeps the
            // previous card's journey adapter.
            val adapter = CircleJourneyAdapter()
            val list = joureys
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_recent_journey)

            // Bars are scaled against the list width, which is only known after layout
            recyclerView.post {
                // maxWidth is set before setNewData, so every bar is sized against the laid-out
                // width: a 1000 px list gives a score-80 journey an 800 px bar.
                val maxWidth = recyclerView.getMeasuredWidth()
                recyclerView.layoutManager = LinearLayoutManager(mContext)
                recyclerView.adapter = adapter
                adapter.maxWidth = maxWidth
                adapter.setNewData(list)
                // A null or empty journey list shows the empty tip. It is toggled in the same post
                // callback, so it changes together with the data.
                if (list == null || list.isEmpty()) {
                    emptyTip.visible()
                } else {
                    emptyTip.gone()
                }
            }
        }
    }

    /**
     * Distance and trip count are formatted with thousands grouping, so 1234567 shows as
     * 1,234,567, and both fall back to 0 when the peak journey data is missing.
     */
    fun convertDriverInfo(holder: BaseViewHolder, item: CircleCore?) {
        if (item != null) {
            val peakJourney = item?.info?.userCircle?.peakJourneyHomeRes
            holder.setText(
                R.id.tv_total_distance,
                NumberUtil.decimalFormat(",###", peakJourney?.distance ?: 0.0)
            )
            holder.setText(
                R.id.tv_total_count,
                NumberUtil.decimalFormat(",###", peakJourney?.numbers ?: 0.0)
            )
            // duration is read as whole minutes and shown in hours: 95 minutes becomes 95 / 60.0 =
            // 1.5833, which toFixed formats to one decimal before the hour unit is appended.
            val totalMin = peakJourney?.duration?.toInt() ?: 0
            val tvTotalTime = holder.getView<AppCompatTextView>(R.id.tv_total_time)
            if (totalMin > 0) {
                val totalHour = totalMin / 60.0
                val hourTxt = toFixed(totalHour, 1)
                val content = "${hourTxt}小时"
                val keywords = listOf("天", "小时", "分")
                KeywordShrinker.applyShrinkToKeywords(tvTotalTime, content, keywords, 0.6f)
            } else {
                // A zero or missing duration shows a plain 0 with no unit.
                tvTotalTime.text = "0"
            }
        }
    }

    /**
     * Holds at most four achievements in a fresh MeMedalAdapter on a 4-column grid. The title
     * shows the total achieveCount, masked for non-VIP users, and a child click on a medal opens
     * its detail only for VIP users.
     */
    fun convertMedal(holder: BaseViewHolder, item: CircleCore?) {
        if (item != null) {
            val adapter = MeMedalAdapter()
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_medal)
            val medalTitle = holder.getView<ExpandableTextView>(R.id.tv_circle_medal)
            recyclerView.layoutManager = GridLayoutManager(mContext, 4)
            // The decoration is added only while none exists, because holders are rebound and each
            // addItemDecoration call would stack another spacing pass.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    GridDecoration(
                        4, DensityUtils.dip2px(mContext, 0.0)
                    )
                )
            }
            recyclerView.adapter = adapter
            val myMedal = item.info?.userCircle
            // achieveCount drives the title and can be larger than the number of medals shown,
            // which is capped at four.
            val medalCount = myMedal?.userAchieve?.achieveCount ?: 0
            val medals = myMedal?.userAchieve?.userAchieveList ?: emptyList()
            // Only the first four medals fill the 4-column grid. With fewer than four, all of
            // them are shown.
            if (medals.size >= 4) {
                adapter.setNewData(medals.subList(0, 4))
            } else {
                adapter.setNewData(medals)
            }
            medalTitle.post {
                // Only a positive count uses setContent with the high_light markup; the zero case
                // sets plain text through setText.
                if (medalCount > 0) {
                    if (MainManager.isVip()) {
                        medalTitle.setContent("获得成就 [$medalCount](high_light) 项")
                    } else {
                        medalTitle.setContent("获得成就 ** 项")
                    }
                } else {
                    medalTitle.setText("获得成就： 0 项")
                }
            }
            // position indexes this medal adapter's own data, which holds only the up to four
            // medals shown, not the full achievement list.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as Achieve
                if (MainManager.isVip()) {
                    // The values are matched by runtime type below. A null value, such as a
                    // missing imgUrl, matches no branch and is left out of the intent.
                    val params = arrayListOf<Pair<String, Any?>>(
                        "url" to item.imgUrl,
                        "title" to item.title,
                        "achieveCond" to item.achieveCond
                    )
                    val intent = Intent(mContext, MedalDetailActivity::class.java)
                    // Order matters: String is checked before CharSequence, and Parcelable and
                    // arrays before Serializable, so each value takes the narrower putExtra
                    // overload.
                    params.forEach { (name, value) ->
                        when (value) {
                            is Int -> intent.putExtra(name, value)
                            is Byte -> intent.putExtra(name, value)
                            is Char -> intent.putExtra(name, value)
                            is Short -> intent.putExtra(name, value)
                            is Boolean -> intent.putExtra(name, value)
                            is Long -> intent.putExtra(name, value)
                            is Float -> intent.putExtra(name, value)
                            is Double -> intent.putExtra(name, value)
                            is String -> intent.putExtra(name, value)
                            is CharSequence -> intent.putExtra(name, value)
                            is Parcelable -> intent.putExtra(name, value)
                            is Array<*> -> intent.putExtra(name, value as Serializable)
                            is ArrayList<*> -> intent.putExtra(name, value)
                            is Serializable -> intent.putExtra(name, value)
                            is BooleanArray -> intent.putExtra(name, value)
                            is ByteArray -> intent.putExtra(name, value)
                            is ShortArray -> intent.putExtra(name, value)
                            is CharArray -> intent.putExtra(name, value)
                            is IntArray -> intent.putExtra(name, value)
                            is LongArray -> intent.putExtra(name, value)
                            is FloatArray -> intent.putExtra(name, value)
                            is DoubleArray -> intent.putExtra(name, value)
                            is Bundle -> intent.putExtra(name, value)
                            is Intent -> intent.putExtra(name, value)
                            else -> Unit
                        }
                    }
                    mContext.startActivity(intent)
                } else {
                    VipManager.showVipDialog(supportFragmentManager)
                }
            }
            // This registers iv_medal on the outer holder, so clicks on it go to this outer
            // adapter's item-child listener, not to the medal listener set above.
            holder.addOnClickListener(R.id.iv_medal)
        }
    }

    /**
     * An item counts as needing improvement when its monthData is greater than improveThreshold,
     * with nulls read as 0.0. So 12.0 against 10.0 counts, while equal values do not. The full
     * analysData list still goes to a new AnalyseAdapter built with nickName.
     */
    fun convertAnalyse(holder: BaseViewHolder, item: CircleCore?) {
        if (item != null) {
            val improveData =
                item.info?.analysData?.filter { (it?.monthData ?: 0.0) > (it?.improveThreshold ?: 0.0) }
            val improveCount = improveData?.size ?: 0
            val adapter = AnalyseAdapter(nickName, true)
            val title = holder.getView<ExpandableTextView>(R.id.tv_circle_analyse)
            title.post {
                if (improveCount > 0) {
                    title.setContent("[$improveCount](high_light) 项待改善")
                } else {
                    title.text = "0 项待改善"
                }
            }
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_analyse)
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = adapter
            adapter.setNewData(item.info?.analysData)
            // Clicks on the two benchmark areas show a toast with the top-10% or all-users value,
            // formatted by toFixed to two decimals with the item's unit appended. Other child
            // views do nothing here.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as AnalyseNewBean
                val unit = item.unit
                if (view.id == R.id.ll_10_percent) {
                    mContext.toast(
                        "前10%表现：${toFixed(item.tenData, 2)}${unit}")
                } else if (view.id == R.id.ll_all) {
                    mContext.toast(
                        "所用用户表现：${toFixed(item.allData, 2)}${unit}")
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CircleCore?) {
        // Any view type other than 0, 1 or 2 is bound as the analysis section.
        when (holder.itemViewType) {
            0 -> convertScore(holder, item)
            1 -> convertDriverInfo(holder, item)
            2 -> convertMedal(holder, item)
            else -> convertAnalyse(holder, item)
        }
    }
}

/*
 * Builds the home screen list as a multi-type RecyclerView adapter, where each HomeBean's item
 * type picks one card: score, recent trip, score trend, rank, medals, items to improve, or
 * articles. convert() sends each holder to a bind method by view type, and that method fills the
 * views from the item's fields and from global state in TripContext, MainManager,
 * RewardAdUnlockManager and DeviceInfo2. Cards with nested lists build a fresh inner adapter on
 * every bind, and each inner adapter's child clicks go to a private handler. Those handlers open
 * other screens through the reified startActivity helper, which copies typed extras into an
 * Intent. Clicks on the outer cards are only registered here through addOnClickListener, so a
 * listener set on this adapter must handle them.
 */
package com.solrino.coach.adapters

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.NumberFormatHelper
import cn.evvitra.ad.inland.util.TimeFormatHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.App
import com.solrino.coach.activities.ArticleActivity
import com.solrino.coach.activities.MedalDetailActivity
import com.solrino.coach.activities.WebViewActivity
import app.dallatra.com.widget.SpacesItemDecoration
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.manager.VipManager
import com.solrino.coach.model.RecordingMode
import com.solrino.coach.utils.TextWeightUtils
import com.solrino.coach.widget.HomeScoreProgressView
import com.solrino.coach.widget.ScoreArcView
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.Article
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.bean.PageArticle
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Achieve
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.HomeBean
import com.gyf.cactus.core.net.driving.bean.RankingBean
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.hjq.widget.expandabletextview.ExpandableTextView
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * The FragmentManager passed in is used only to show the VIP dialog when a non-VIP user taps a
 * medal.
 */
class HomeAdapter(val childFragmentManager: FragmentManager) :
    BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder>(ArrayList()) {

    private var attachedHolder: BaseViewHolder? = null

    /**
     * Each integer here maps one view type to its layout, and convert() switches on the same
     * integers, so a new card type must be added in both places.
     */
    init {
        addItemType(0, R.layout.item_home_score)
        addItemType(1, R.layout.item_home_recent_record)
        addItemType(2, R.layout.item_home_score_trend)
        addItemType(3, R.layout.item_home_rank)
        addItemType(4, R.layout.item_home_medal)
        addItemType(5, R.layout.item_home_improve)
        addItemType(6, R.layout.item_home_article)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        attachedHolder = holder
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        attachedHolder = holder
    }

    /**
     * Holders are recycled, so every branch must set each view it touches on every call, or a
     * reused holder keeps the previous item's text and visibility.
     */
    override fun convert(holder: BaseViewHolder, item: HomeBean?) {

        when (holder.itemViewType) {
            0 -> {
                // The score card's layout also holds tv_rank, so type 0 fills both score and rank
                // from the same centerTotalModel.
                val model = item?.centerTotalModel
                bindScore(model, item?.routeTopNumber, holder)


                bindRank(model?.peakDriver, holder)
                // The intro row's visibility follows TripContext.INSTANCE.isShowAppIntro() on every bind.
                holder.setGone(R.id.cl_app_intro, TripContext.INSTANCE.isShowAppIntro())


                // addOnClickListener only registers these child ids with the base adapter, which
                // passes taps on them to the item-child click listener set on this adapter.
                holder.addOnClickListener(
                    R.id.cl_mode,
                    R.id.ll_score_container,
                    R.id.fl_score_tips,
                    R.id.ll_rank,
                    R.id.ll_advance_rank,
                    R.id.ll_driving_bg,
                    R.id.tv_setting,
                    R.id.ll_change_score,
                    R.id.fl_intro_close,
                    R.id.btn_open
                )
            }

            1 -> {
                // The recent-trip card shows only peakJourneyRes, the single record carried on the
                // item.
                bindRecentRecord(item?.peakJourneyRes, holder)
                holder.addOnClickListener(R.id.ll_record_more, R.id.route_view)
            }

            2 -> {
                // The whole item goes in because the trend binder reads scoreTrendResponse from
                // it.
                bindScoreTrend(item, holder)
                holder.addOnClickListener(R.id.ll_date, R.id.root_home_trend)
            }

            3 -> {
                val model = item?.centerTotalModel
                // The rank card shares bindRank with the score card, so both show the same masked
                // or real rank.
                bindRank(model?.peakDriver, holder)
                holder.addOnClickListener(R.id.cl_normal_rank, R.id.cl_smart_rank)
            }

            4 -> {
                // The medal binder registers its own click target (ll_medal), so nothing is added
                // here.
                bindMedal(holder, item)
            }

            5 -> {
                // Taps on the card body (cl_analyse) reach the outer listener, while taps on rows
                // of the inner list go to onAnalyseItemClick.
                bindAnalyse(item?.analyseResponse, holder)
                holder.addOnClickListener(R.id.cl_analyse)
            }

            6 -> {
                // The article binder registers the search icon click itself, and only when a
                // response is present.
                bindArticle(item?.articleResponse, holder)
            }

            else ->{

            }
        }
    }

    /**
     * 绑定分析报告列表
     * @param data List<AnalyseNewBean>
     * @param holder BaseViewHolder
     */
    fun bindAnalyse(
        data: List<AnalyseNewBean>?,
        holder: BaseViewHolder
    ) {
        // This checks the adapter's own list, not the data parameter, so a null parameter still
        // falls through and gives a count of zero.
        if (this.data == null) return

        // An item counts as needing improvement when monthData is greater than redData, with null
        // read as 0.0. For example, monthData 3.2 and redData 2.0 counts, but both null (0.0 >
        // 0.0) does not. The filter below applies the same test, so the count always equals the
        // size of the filtered list.
        val improveCount = data?.count {
            (it.monthData ?: 0.0) > (it.redData ?: 0.0)
        } ?: 0
        val improveData = data?.filter {
            (it.monthData ?: 0.0) > (it.redData ?: 0.0)
        }?. toMutableList()

        // A new inner adapter is made on every bind, so the inner list and its click listener are
        // replaced each time the card is bound.
        val adapter = AnalyseAdapter("我")

        // 绑定有待改善的项目文本
        var tvCircleAnalyse = holder.getView<ExpandableTextView>(R.id.tv_circle_analyse)
        // post() runs the text update from the view's message queue instead of inline during the
        // bind.
        tvCircleAnalyse.post {
            setImproveCountText(improveCount, tvCircleAnalyse)
        }


        val recyclerView = holder.getView<RecyclerView>(R.id.rv_analyse)
        // The inner list is shown only when at least one item passes the test. Otherwise it is
        // hidden, while the count text still reads zero.
        if (!improveData.isNullOrEmpty()) {
            recyclerView.visible()
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = adapter
            adapter.setNewData(improveData)
            // Row taps go to onAnalyseItemClick, which reads adapter.data[position], so the
            // positions refer to improveData, not to the full response.
            adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                onAnalyseItemClick(adapter, view, position)
            })
        } else {
            recyclerView.gone()
        }
    }

    /**
     * 绑定文章
     * @param articleRes ArticleResponse
     * @param holder BaseViewHolder
     */
    fun bindArticle(
        articleRes: ArticleResponse?,
        holder: BaseViewHolder
    ) {
        // When the response is null nothing is set, so a recycled holder keeps whatever it showed
        // before.
        if (articleRes != null) {
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_article)
            val adapter = ArticleAdapter()
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = adapter
            // 获取article内部page里面records
            val articleSub = articleRes.userArticle
            val pageArticleRes: PageArticle? = articleRes.pageArticle
            val pageRecordsArticles = pageArticleRes?.records ?: emptyList()
            val recommendArticles = articleRes.nonPayArticle ?: emptyList()

            // 获取天气文章
            val weatherArticles = articleRes.weatherArticle ?: emptyList()


            // 合并所有数据源
            val mergedList = ArrayList<Article>().apply {
                addAll(recommendArticles)  // 添加非付费推荐文章
                if (articleSub != null) {   // 添加用户文章
                    add(articleSub)
                }
                addAll(weatherArticles)    // 添加天气相关文章
                addAll(pageRecordsArticles) // 添加分页查询结果
            }

            // 更新适配器
            adapter.setNewData(mergedList)
            adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                onArticleItemClick(adapter, view, position)
            })
            // The search icon is registered on the outer adapter, so its tap goes to the outer
            // item-child listener, not to the article handler.
            holder.addOnClickListener(R.id.iv_article_search)

        }
    }

    fun bindRank(
        peakDriver: RankingBean?,
        holder: BaseViewHolder
    ) {
        val rankTextView = holder.getView<AppCompatTextView>(R.id.tv_rank)

        // A missing ranking or missing num shows the formatted placeholder for "no ranking" and
        // returns before the VIP check.
        if (peakDriver?.num == null) {
            val rankText =
                String.format(mContext!!.resources.getString(R.string.home_rank_v2), "暂无排名")
            rankTextView.text = rankText
            return
        }

        // Only VIP users see the real number, with its digits in medium weight. Everyone else gets
        // "**" in the same template.
        if (MainManager.isVip()) {
            applyRankFontWeight(peakDriver?.num!!, rankTextView)
        } else {
            val rankText =
                String.format(mContext!!.resources.getString(R.string.home_rank_v2), "**")
            rankTextView.text = rankText
        }
    }

    /**
     * 奖章
     * @param holder BaseViewHolder
     */
    fun bindMedal(
        holder: BaseViewHolder,
        item: HomeBean?
    ) {
        // A null item leaves the medal card as it was last bound.
        if (item == null) return
        val model = item.centerTotalModel
        val userAchieve = model?.userAchieve
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_medal)
        val adapter = HomeMedalAdapter()

        // 间距装饰只添加一次
        if (recyclerView.itemDecorationCount == 0) {
            val spacePx = DensityUtils.dip2px(mContext!!, 16.0)
            recyclerView.addItemDecoration(SpacesItemDecoration(spacePx))
        }
        // The layout manager and a new adapter are replaced on every bind, so the inner list
        // always starts fresh.
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // A missing achievement block shows an empty row, not stale medals.
        adapter.setNewData(userAchieve?.userAchieveList ?: emptyList())
        // The count comes from achieveCount, not from the list size, so the two can differ. It
        // falls back to 0.
        val count = userAchieve?.achieveCount ?: 0
        holder.setText(R.id.tv_all, String.format(mContext!!.getString(R.string.medal_num), count))

        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            onMedalItemClick(adapter, view, position)
        })

        holder.addOnClickListener(R.id.ll_medal)
    }

    /**
     * 最近的行程
     * @param recentRecord Records?
     * @param holder BaseViewHolder
     */
    fun bindRecentRecord(
        recentRecord: Records?,
        holder: BaseViewHolder
    ) {
        // A null record returns early, so a recycled holder keeps its earlier text.
        if (recentRecord == null) return

        // A null start time is passed on as an empty string, and DateHelper decides what that
        // shows. The same start time gives both the MM-dd date and the HH:mm start.
        val date =
            DateHelper.parseDateByPattern(recentRecord.startTime ?: "", "MM-dd")
        val startTime =
            DateHelper.parseDateByPattern(recentRecord.startTime ?: "", "HH:mm")
        val endTime = DateHelper.parseDateByPattern(recentRecord.endTime ?: "", "HH:mm")
        val startAddress = recentRecord.startingPoint
        val endAddress = recentRecord.endPoint
        // The duration is turned into an Int and taken as an absolute value before formatting, so
        // a negative duration shows as positive.
        val duration = TimeFormatHelper.getTimeFormat(Math.abs(recentRecord.duration.toInt())) // 时长
        // Dividing by 1000 turns the distance into the kilometre figure shown with "公里". For
        // example, 15340.0 becomes 15.34 before toFixed with one digit.
        val distance = NumberFormatHelper.toFixed(recentRecord.totalDistance / 1000.0, 1)

        holder.setText(R.id.tv_journey_date, date)
        holder.setText(R.id.tv_journey_time, startTime + "至" + endTime)

        if (TextUtils.isEmpty(startAddress)) {
            holder.setText(R.id.tv_start_address, "未知")
        } else {
            holder.setText(R.id.tv_start_address, startAddress)
        }

        if (TextUtils.isEmpty(endAddress)) {
            holder.setText(R.id.tv_end_address, "未知")
        } else {
            holder.setText(R.id.tv_end_address, endAddress)
        }
        TextWeightUtils.applyFontWeight(
            holder.getView(R.id.tv_end_address),
            TextWeightUtils.FontWeight.MEDIUM
        )
        TextWeightUtils.applyFontWeight(
            holder.getView(R.id.tv_start_address),
            TextWeightUtils.FontWeight.MEDIUM
        )

        holder.setText(R.id.tv_duration, "时长：$duration")
        holder.setText(R.id.tv_distance, "距离：$distance" + "公里")
        var tvTag = holder.getView<AppCompatTextView>(R.id.tv_tag)
        // The checks run in order. An unprocessed record (isDeal == 0) always shows the
        // "analysing" tag, whatever its distance. A processed trip longer than 2000 hides the tag,
        // and any other trip gets the "very short trip" tag. Because the test is strict, exactly
        // 2000.0 counts as short.
        if (recentRecord.isDeal == 0) {
            tvTag.visible()
            tvTag.text = "分析中"
        } else if (recentRecord.totalDistance > 2000.0) {
        tvTag.gone()
        } else{
            tvTag.visible()
            tvTag.text = "超短行程"
        }
        // isLook == 0 marks the trip as unread, and any other value hides the unread badge.
        val isUnRead = recentRecord.isLook == 0
        holder.getView<View>(R.id.ll_unread).visibility = if (isUnRead) View.VISIBLE else View.GONE

        // One unlock check drives three things: this lock icon, the risk count text and the score
        // arc's unlocked flag.
        val ivJourneyLock = holder.getView<View>(R.id.iv_journey_lock)
        ivJourneyLock.visibility =
            if (RewardAdUnlockManager.isJourneyDetailUnlocked(recentRecord)) View.GONE else View.VISIBLE

        // 绑定有风险行为的次数
        var tvCircleAnalyse = holder.getView<ExpandableTextView>(R.id.tv_risk)
        // The risk text is set from a posted runnable, like the improve count, so it is applied
        // after the other views in this bind.
        tvCircleAnalyse.post { setJourneyRiskText(recentRecord, tvCircleAnalyse) }

        val scoreView = holder.getView<ScoreArcView>(R.id.view_score)
        // toInt() cuts off the fraction, so a score of 87.9 shows as 87.
        val score = recentRecord.score.toInt()
        scoreView.setScore(score, RewardAdUnlockManager.isJourneyDetailUnlocked(recentRecord))
    }

    /**
     * Every run of digits in the formatted string gets medium weight, which includes any digits in
     * the template itself as well as the rank.
     */
    fun applyRankFontWeight(rank: Int, textView: AppCompatTextView) {
        // 排名数字加粗显示
        val rankText =
            String.format(mContext!!.resources.getString(R.string.home_rank_v2), rank.toString())
        TextWeightUtils.applyFontWeightWithRegex(
            textView,
            rankText,
            Regex("\\d+"),
            TextWeightUtils.FontWeight.MEDIUM
        )
    }

    /**
     * 绑定成绩卡片
     * @param model CenterTotalModel?
     * @param holder BaseViewHolder
     */
    fun bindScore(
        model: CenterTotalModel?,
        routeTopNumber: RouteTopNumber?,
        holder: BaseViewHolder
    ) {
        val tvScore = holder.getView<AppCompatTextView>(R.id.tv_score)
        val tvBeyond = holder.getView<AppCompatTextView>(R.id.tv_beyond)
        val tvSetting = holder.getView<AppCompatTextView>(R.id.tv_setting)
        val tvType = holder.getView<AppCompatTextView>(R.id.tv_mode)
        val tvDesc = holder.getView<AppCompatTextView>(R.id.tv_mode_detail)
        val llScore = holder.getView<View>(R.id.ll_score)
        val limScoreBg = holder.getView<View>(R.id.cl_mode_root)
        val btnDriving = holder.getView<AppCompatImageView>(R.id.btn_driving)
        val llDrivingBg = holder.getView<View>(R.id.ll_driving_bg)
        val tvDrivingStatus = holder.getView<AppCompatTextView>(R.id.tv_driving_status)
        val tvScoreEmoji = holder.getView<AppCompatTextView>(R.id.tv_score_emoji)
        val tvScoreStatus = holder.getView<AppCompatTextView>(R.id.tv_score_status)
        val scoreProgressView = holder.getView<HomeScoreProgressView>(R.id.home_score)
        val ivScoreLock = holder.getView<View>(R.id.iv_home_score_lock)
        val tvName = holder.getView<AppCompatTextView>(R.id.tv_name)

        // The duration is read as seconds and cut down to whole minutes: 725.0 seconds gives
        // 12.08, shown as "12". The distance is rounded instead, so 12.5 shows 13.
        val durationSeconds = routeTopNumber?.duration ?: 0.0
        val durationMins = (durationSeconds / 60).toInt().toString()
        holder.setText(R.id.tv_distance, "${routeTopNumber?.let { it.distance.roundToInt() } ?: 0}")
        holder.setText(R.id.tv_count, "${routeTopNumber?.numbers ?: 0}")
        holder.setText(R.id.tv_time, durationMins)

        // 行程按钮状态
        if (RecordingMode.showJourneyButton(RecordingMode.current(TripContext.INSTANCE.getDrivingMode(), TripContext.INSTANCE.getBluetoothSwitch()))) {
            llDrivingBg.visible()
        } else {
            llDrivingBg.gone()
        }
        // The start and stop look is set even when the row is hidden, so it is already correct
        // when the row appears again.
        if (MainManager.isDriving()) {
            btnDriving.setImageResource(R.mipmap.ic_stop_driving)
            llDrivingBg.setBackgroundResource(R.drawable.shape_stop_driving)
            tvDrivingStatus.text = "结束行程"
        } else {
            llDrivingBg.setBackgroundResource(R.drawable.shape_start_driving)
            btnDriving.setImageResource(R.mipmap.ic_start_driving)
            tvDrivingStatus.text = "开始行程"
        }

        // 记录模式卡片
        val currentMode = RecordingMode.current(TripContext.INSTANCE.getDrivingMode(), TripContext.INSTANCE.getBluetoothSwitch())
        tvType.text = RecordingMode.title(currentMode)
        tvDesc.visible()
        tvDesc.text = RecordingMode.description(currentMode)
        tvDesc.setTextColor(
            mContext!!.getColor(
                when (currentMode) {
                    1 -> R.color.color_FF4A65
                    2 -> R.color.color_FFA42D
                    3 -> R.color.color_3675FF
                    else -> com.hjq.base.R.color.black60
                }
            )
        )


        // Without every required permission the card shows the permission-error state and returns
        // early. Lock, title, car switcher, score band and percentile below are all skipped, so
        // they keep their previous state.
        if (!DeviceInfo2.isAllAccess(mContext)) {
            ivScoreLock.gone()
            tvScore.text = "权限有误"
            tvScore.setTextSize(20F)

            llScore.setBackgroundResource(R.drawable.shape_home_score_error)
            holder.setText(R.id.tv_score_emoji, mContext!!.resources.getString(R.string.home_low))
            holder.setText(R.id.tv_score_status, "抱歉")

            tvBeyond.gone()
            tvSetting.visible()
            scoreProgressView.setProgress(inactive = true)
            return
        }

        // 默认
        tvBeyond.visible()
        tvSetting.gone()
        tvScore.setTextSize(48F)
        val carList = MainManager.getBindCarList()
        val curCar: BindCar? = MainManager.getCurrentCar()

        // 判断卡片类型
        val isPersonal = TripContext.INSTANCE.isPersonal()

        // 标题
        if (isPersonal) {
            tvName.text = "个人"
            tvBeyond.visible()
        } else {
            tvName.text = curCar?.vehicleName
            tvBeyond.gone()
        }

        // 显示切换卡片
        holder.setGone(R.id.ll_change_score, carList.isNotEmpty())

        // 分数
        val score = if (isPersonal) {
            // A personal card uses the model's score. A vehicle card uses the current car's score,
            // and both fall back to 0.0.
            model?.score ?: 0.0
        } else {
            curCar?.userVehicleScore ?: 0.0
        }
        // 超越百分比
        val exceeded = model?.exceededPercentage ?: 0.0
        // 是否有分数
        val hasScore = (model?.isOk ?: false) && score != 0.0
        // 是否已解锁个人分数
        val isScoreUnlocked =
            RewardAdUnlockManager.isScoreUnlocked(model?.isUnlocked, model?.expireTime)
        ivScoreLock.visibility = if (isScoreUnlocked) View.GONE else View.VISIBLE
        // Both colours are reset to black first because only the 90-and-above branch turns them
        // green. Without this, a reused holder would stay green at lower scores.
        tvBeyond.setTextColor(mContext!!.resources.getColor(com.hjq.base.R.color.black))
        tvScoreStatus.setTextColor(mContext!!.resources.getColor(com.hjq.base.R.color.black))

        if (hasScore) {
            // The bands are 90 and above, 60 up to below 90, and below 60. For example, 89.5 falls
            // in the middle band. Only the top band changes cl_mode_root's background.
            if (score >= 90) {
                llScore.setBackgroundResource(R.drawable.shape_home_score_high)
                limScoreBg.setBackgroundResource(R.drawable.shape_home_mode)

                tvScoreEmoji.text = mContext!!.resources.getString(R.string.home_high)
                tvScoreStatus.text = "很棒"
                tvScoreStatus.setTextColor(mContext!!.resources.getColor(com.hjq.base.R.color.color_green80))
                tvBeyond.setTextColor(mContext!!.resources.getColor(com.hjq.base.R.color.color_green80))
            } else if (score >= 60) {
                llScore.setBackgroundResource(R.drawable.shape_home_score_mid)

                tvScoreEmoji.text = mContext!!.resources.getString(R.string.home_mid)
                tvScoreStatus.text = "表现良好"
            } else {
                llScore.setBackgroundResource(R.drawable.shape_home_score_low)

                tvScoreEmoji.text = mContext!!.resources.getString(R.string.home_low)
                tvScoreStatus.text = "表现一般"
            }

            // Locking hides only the number. The band background, emoji and status text are still
            // set from the real score.
            if (isScoreUnlocked) {
                tvScore.text = score.toInt().toString()
            } else {
                tvScore.text = "**"
            }
        } else {
            tvScore.text = "--"
            llScore.setBackgroundResource(R.drawable.shape_home_score_error)

            tvScoreEmoji.text = mContext!!.resources.getString(R.string.home_low)
            tvScoreStatus.text = "暂无成绩"
        }

        // 超越百分比
        if (exceeded > 0.0 && hasScore) {
            if (isScoreUnlocked) {
                tvBeyond.text = String.format(
                    mContext!!.resources.getString(R.string.home_beyond),
                    NumberFormatHelper.toFixed(exceeded, 1) + "%车友"
                )
            } else {
                tvBeyond.text = String.format(
                    mContext!!.resources.getString(R.string.home_beyond), "**" + "%车友"
                )
            }
        } else {
            tvBeyond.text = String.format(
                mContext!!.resources.getString(R.string.home_beyond), "--" + "%车友"
            )
        }

        // The progress animates only when there is a valid score. The access check is called again
        // here for the inactive flag.
        scoreProgressView.setProgress(
            score.toFloat(),
            animate = hasScore,
            inactive = !DeviceInfo2.isAllAccess(mContext)
        )
    }

    /**
     * A positive count is wrapped in "[n](high_light)" markup through setContent, so
     * ExpandableTextView can style it. Zero goes through plain setText.
     */
    private fun setImproveCountText(count: Int, tvImprove: ExpandableTextView) {
        if (count > 0) {
            tvImprove.setContent("[$count](high_light)" + " 项待改善")
        } else {
            tvImprove.setText("0" + " 项待改善")
        }
    }

    /**
     * There are three outcomes. Unlocked with a positive count shows a highlighted count. Unlocked
     * with zero shows a plain "0". Locked shows "**", whatever the count is.
     */
    private fun setJourneyRiskText(
        recentRecord: Records, tvRisk: ExpandableTextView
    ) {
        val isJourneyUnlocked = RewardAdUnlockManager.isJourneyDetailUnlocked(recentRecord)
        if (isJourneyUnlocked && recentRecord.detailNumber > 0) {
            tvRisk.setContent("记录风险行为 " + "[${recentRecord.detailNumber}](high_light)" + " 次")
        } else {
            val risk = if (isJourneyUnlocked) recentRecord.detailNumber.toString() else "**"
            tvRisk.setText("记录风险行为 ${risk} 次")
        }
    }

    /**
     * 评分列表
     * @param item HomeBean?
     * @param holder BaseViewHolder
     */
    fun bindScoreTrend(
        item: HomeBean?,
        holder: BaseViewHolder
    ) {
        // 绑定评分列表
        bindScoreTrendList(item, holder, HomeScoreTrendAdapter())
    }

    /**
     * The caller passes a new HomeScoreTrendAdapter on every bind, so the list's adapter is
     * swapped each time the card is bound.
     */
    fun bindScoreTrendList(
        item: HomeBean?,
        holder: BaseViewHolder,
        adapter: HomeScoreTrendAdapter
    ) {
        // 绑定评分列表
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_score_trend)
        val data = item?.scoreTrendResponse
        if (recyclerView.itemDecorationCount == 0) {
            val hintSmall = DensityUtils.dip2px(mContext!!, 4.0)
            recyclerView.addItemDecoration(SpacesItemDecoration(hintSmall))
        }
        // With the item animator removed, swapping in new data on each bind does not run change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter

        // The date label comes from the first entry with an average score above zero, reformatted
        // with the two given patterns. If no entry qualifies, recent_time keeps its previous text.
        val firstNonEmpty = data?.firstOrNull { (it?.avgScore ?: 0.0) > 0 }
        if (firstNonEmpty != null) {
            // 获取当前更新时间
            val recentTime = DateHelper.parseDateByPattern(
                firstNonEmpty.statDate ?: "",
                "MM月dd日",
                "yyyy-MM-dd"
            )

            holder.setText(R.id.recent_time, recentTime)
        }

        adapter.setNewData(data)
    }

    /**
     * A medal tap opens its detail page only for VIP users. Everyone else gets the VIP dialog on
     * the fragment manager passed to this adapter.
     */
    private fun onMedalItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast depends on the inner adapter being the HomeMedalAdapter filled with Achieve
        // items in bindMedal.
        val item = adapter.data[position] as Achieve
        if (MainManager.isVip()) {
            startActivity<MedalDetailActivity>(
                "url" to item.imgUrl,
                "title" to item.title,
                "achieveCond" to item.achieveCond
            )
        } else {
            VipManager.showVipDialog(childFragmentManager)
        }
    }


    private fun onArticleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes the merged article list built in bindArticle.
        val item = adapter.data[position] as Article
        val h5Link = item.h5Link
        if (TextUtils.isEmpty(h5Link)) {
            // The article is stored in MainManager before the screen starts, and only its title
            // travels in the Intent, so ArticleActivity has to read the rest from MainManager.
            MainManager.setArtcle(item)
            startActivity<ArticleActivity>("title" to item.mainTitle)
        } else {
            val title = item.mainTitle
            // This JSON payload goes into the "param" extra and is sent for every external link as
            // well as for the app's own pages.
            val activityShare = ActivityShare().apply {
                token = TripContext.INSTANCE.getToken()
                id = item.id
                deviceId = DeviceInfo2.getDeviceId(
                    App.instance()
                )
                brand = Build.BRAND + "-" + Build.MODEL
            }
            // The token is appended as a query parameter to a page on the app's own hosts only. The
            // same token, the device id and the brand-model pair also travel as JSON in "param".
            val url = if (!ApiClientManager.isOwnHost(h5Link)) h5Link else h5Link + (if (h5Link?.contains("?") == true) "&" else "?") + "token=" + TripContext.INSTANCE.getToken()
            startActivity<WebViewActivity>(
                "url" to url, "title" to title, "showWebTitle" to false,
                "param" to JsonSerializer.buildJsonStr(activityShare)
            )
        }
    }

    private fun onAnalyseItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The Chinese behaviour name is mapped to a numeric type: rapid acceleration 2, sharp turn
        // 3, phone distraction 4, fatigue 5, emergency braking 6, and anything else 1.
        val item = adapter.data[position] as AnalyseNewBean
        val unit = item.unit
        val analyseType = when (item.analyseType) {
            "急加速" -> 2
            "急转弯" -> 3
            "手机分神" -> 4
            "疲劳驾驶" -> 5
            "紧急制动" -> 6
            else -> 1
        }
        // The handler switches on which child of the row was tapped. Any id not listed here does
        // nothing.
        when (view.id) {
            R.id.ll_10_percent -> {
                //前10%数据
                mContext.toast("前10%表现：" + NumberFormatHelper.toFixed(item.tenData, 2) + unit)
            }

            // Like the top-10% branch, this shows the value through toFixed with two digits,
            // followed by the item's unit, as a toast.
            R.id.ll_all -> {
                //全部车友数据
                mContext.toast("所用用户表现：" + NumberFormatHelper.toFixed(item.allData, 2) + unit)
            }

            R.id.ll_improve -> {
                //改善建议
                var url =
                    ApiClientManager.getWebUrl(mContext!!.getString(R.string.behaviour_improve))
                // The behaviour type reaches the web page only inside the JSON "param" payload,
                // not in the URL.
                val activityShare = ActivityShare().apply {
                    token = TripContext.INSTANCE.getToken()
                    this.analyseType = analyseType
                    deviceId = DeviceInfo2.getDeviceId(App.instance())
                    brand = Build.BRAND + "-" + Build.MODEL
                }
                // Here the token is always added with "?", whatever the configured URL already
                // holds.
                url += "?token=" + TripContext.INSTANCE.getToken()

                startActivity<WebViewActivity>(
                    "url" to url,
                    "fullScreen" to false,
                    "showWebTitle" to false,
                    "param" to JsonSerializer.buildJsonStr(activityShare)
                )
            }
        }
    }

    // 按值类型写入 Intent 参数后启动页面，不支持的类型（含 null）不写入
    private inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) {
        // The first branch that matches wins. So a String uses the String overload before
        // CharSequence, and any Parcelable value, Bundles and Intents included, uses the
        // Parcelable overload. Arrays and ArrayLists are passed as Serializable.
        val intent = Intent(mContext, T::class.java)
        for ((name, value) in params) {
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
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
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
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        // The Intent is started from the adapter's context with no extra flags added.
        mContext.startActivity(intent)
    }
}

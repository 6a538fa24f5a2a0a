/*
 * Shows a driving score trend screen: a bar chart of average scores for a selectable period, a
 * seven-day summary with a month-over-month comparison, and a list of related articles. initData
 * asks HomeViewModel for trend data and collects its flow through TrendCollector. TrendCollector's
 * emit stores the bean in trendBean, then calls showBarChart, showTrendBars, showScoreSummary and
 * showArticles in that order. filterIndex is shared state: the period selector writes it,
 * showTrendBars reads it to fill each bar's time fields, and the x-axis formatter reads it each
 * time it draws a label. selectedEntry and highlight keep the chosen bar so it can be restored
 * when a tap selects nothing.
 */
package com.solrino.coach.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.databinding.ActivityScoreTrendBinding
import cn.hutool.core.date.DateUtil
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.solrino.coach.App
import com.solrino.coach.adapters.ArticleAdapter
import com.solrino.coach.adapters.Last7ScoreTrendAdapter
import app.dallatra.com.widget.SpacesItemDecoration
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.HomeViewModel
import com.solrino.coach.widget.HighLightMarkerView
import com.solrino.coach.widget.ScoreTrendIndicatorView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.BarHighlighter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.model.GradientColor
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.Article
import com.gyf.cactus.core.bean.ScoreTrend
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.HomeTrendBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.abs

class ScoreTrendActivity : BaseActivity<ActivityScoreTrendBinding>(ActivityScoreTrendBinding::inflate){

    val viewModel: HomeViewModel by viewModels()
    /**
     * Created once and shared by initView, which attaches it, and showScoreSummary, which fills
     * it.
     */
    val trendAdapter by lazy {
        Last7ScoreTrendAdapter()
    }

    /**
     * Set by the default selection in showBarChart and showTrendBars, and by chart taps.
     */
    var selectedEntry: Entry? = null
    /**
     * onNothingSelected applies this again so the marker stays on the last chosen bar.
     */
    var highlight: Highlight? = null//选择的条目
    /**
     * A new instance is created on each showBarChart call and set as the chart's marker.
     */
    var markerView: HighLightMarkerView? = null//高亮标记
    /**
     * Latest non-null bean from the flow. The period selector rebuilds bars from its lists, so
     * before the first emission a selection change draws nothing.
     */
    var trendBean: HomeTrendBean? = null
    /**
     * Selected period: 0 is the last seven days, 1 the last month, 2 the last six months. The
     * selector and showTrendBars treat 3 or any other value as the last year. The axis formatter
     * falls back to the default label for values outside 0 to 3.
     */
    var filterIndex = 0

    override fun getTitleTitle(): String = "驾驶安全趋势"

    override fun initData() {
        // The progress dialog opens before the request, and TrendCollector.emit dismisses it when
        // a value arrives.
        showPD()
        viewModel.requestTrendData()
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted each time it reaches
            // STARTED again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trendModel.flow.collect(TrendCollector(this@ScoreTrendActivity))
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {

        mViewBinding.scoreFilter.setOnNavigationItemSelectedListener(object :
            ScoreTrendIndicatorView.NavigationListener{
            override fun onNavigationItemSelected(itemId: Int) {
                // filterIndex is written before drawing because showTrendBars and the axis
                // formatter both read it. If trendBean is still null, the list is null and
                // showTrendBars returns early. The index is still kept, so emit applies it once
                // data arrives.
                filterIndex = itemId
                when (itemId) {
                    0 -> showTrendBars(trendBean?.last7Data)
                    1 -> showTrendBars(trendBean?.lastMonthData)
                    2 -> showTrendBars(trendBean?.last6MonthData)
                    else -> showTrendBars(trendBean?.lastYearData)
                }
            }

        })

        mViewBinding.barchart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Taps update the stored selection so onNothingSelected can restore it.
                selectedEntry = e
                highlight = h
            }

            override fun onNothingSelected() {
                // A tap on empty space would clear the marker. Highlighting the stored Highlight
                // again, with the listener not called, keeps the last bar selected.
                mViewBinding.barchart.highlightValue(highlight, false)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        val rvScoreTrend = mViewBinding.rvScoreTrend
        // The check stops the 8dp spacing from being added a second time if initView runs again on
        // the same RecyclerView.
        if (rvScoreTrend.itemDecorationCount == 0) {
            rvScoreTrend.addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(this, 8.0)))
        }
        rvScoreTrend.itemAnimator = null
        rvScoreTrend.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false)
        rvScoreTrend.adapter = trendAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseChart()
    }

    /**
     * Builds a new ArticleAdapter and layout manager on every call, then binds the records. A null
     * articleData leaves the list untouched, and emit calls this only when records are non-empty.
     */
    fun showArticles(b: HomeTrendBean?){
        val data = b?.articleData
        val articles = data?.pageArticle?.records
        data?.let {
            val adapter = ArticleAdapter()
            mViewBinding.rvArticle.run {
                layoutManager = LinearLayoutManager(this@ScoreTrendActivity)
                this.adapter = adapter
            }
            adapter.setNewData(articles)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val article = adapter.data[position] as Article
                // position indexes the adapter's own data list, and each item is cast to Article.
                val url = article.h5Link
                // An empty h5Link opens the native article screen. The article goes through
                // MainManager, and only the title goes in the bundle. Otherwise the link opens in
                // a WebView, with the token added as a query parameter on the app's own hosts.
                if (TextUtils.isEmpty(url)){
                    MainManager.setArtcle(article)
                    val bundle = bundleOf(
                        "title" to article.mainTitle
                    )

                    val intent = Intent(this@ScoreTrendActivity, ArticleActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }else{

                    // Token, article id, device id, and brand with model are serialized to JSON
                    // and passed as the param extra.
                    val activityShare = ActivityShare()
                    activityShare.token = TripContext.getToken()
                    activityShare.id = article.id
                    activityShare.deviceId = DeviceInfo2.getDeviceId(App.instance())
                    activityShare.brand = Build.BRAND + "-" + Build.MODEL
                    val param = JsonUtils.buildJsonStr(activityShare)

                    // The separator depends on the link: one that already contains '?' gets
                    // '&token=…' appended, and one without gets '?token=…'.
                    val bundle = bundleOf(
                        "url" to if (!ApiClientManager.isOwnHost(url)) url else url + (if (url?.contains("?") == true) "&" else "?") + "token=${TripContext.getToken()}",
                        "title" to article.mainTitle,
                        "showWebTitle" to false,
                        "param" to param
                    )
                    val intent = Intent(this@ScoreTrendActivity, WebViewActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

            }
        }
    }

    /**
     * Reads only last7Data and lastYearData, which are the only lists emit copies into the bean it
     * passes here.
     */
    fun showScoreSummary(b : HomeTrendBean?){
        b?.let {
            val monthData = b.lastYearData ?: emptyList()
            val last7Data = b.last7Data ?: emptyList()
            val scores = last7Data.map {
                it.avgScore ?: 0.0
            }
            // Days with no score add 0 to the sum but are left out of the divisor.
            val validDays = last7Data.count {
                (it.avgScore ?: 0.0) > 0.0
            }
            // Example: scores 80, 0, 90 give 170 / 2 = 85, and a result of 84.5 would truncate to
            // 84. If no day is above zero and the sum is 0, then 0.0 / 0 is NaN, and toInt() turns
            // NaN into 0.
            val score = (scores.sum() / validDays).toInt()
            mViewBinding.tvAvgScore.text = "你过去7天的平均驾驶得分${score}分"
            mViewBinding.pbProgress.progress = score
            mViewBinding.tvScore.text = score.toString()
            // The horizontal list shows the raw seven-day items, zero-score days included.
            trendAdapter.setNewData(b.last7Data)
            // At least two months are needed. With fewer, the month comparison views and the
            // summary margin keep their previous values.
            if (monthData.size >= 2){
                // The last item counts as the current month and the one before it as the previous
                // month. Both averages are truncated to Int before they are compared.
                val currentMonthData = monthData[monthData.size - 1]
                val preMonthData = monthData[monthData.size - 2]
                val currentAvgScore = (currentMonthData.avgScore ?: 0.0).toInt()
                val preAvgScore = (preMonthData.avgScore ?: 0.0).toInt()
               // Example: 82 against 78 gives +4, shown as higher by 4. 75 against 78 gives -3,
               // shown through abs as lower by 3.
               val diff = currentAvgScore - preAvgScore
               if (diff > 0){
                   mViewBinding.tvAvgMonthScore.text = "您本月的驾驶平均得分比上个月高${diff}分"
               }else if (diff < 0){
                   mViewBinding.tvAvgMonthScore.text = "您本月的驾驶平均得分比上个月低${abs(diff)}分"
               }else{
                   mViewBinding.tvAvgMonthScore.text = "您本月的驾驶平均得分与上月一样"
               }
                mViewBinding.tvCurrentScore.text = currentAvgScore.toString()
                mViewBinding.tvPreScore.text = preAvgScore.toString()
                mViewBinding.currentMonthProgress.progress = currentAvgScore
                mViewBinding.preMonthProgress.progress = preAvgScore
                // A null statMonth is passed as 0 to DateHelper.toChineseNumber.
                mViewBinding.currentUnit.text = "${DateHelper.toChineseNumber(currentMonthData.statMonth ?: 0)}月"
                mViewBinding.preUnit.text = "${DateHelper.toChineseNumber(preMonthData.statMonth ?: 0)}月"
                (mViewBinding.llTotalAverage.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = DensityUtils.dip2px(this, score + 10.0)
                // The bottom margin above grows with the seven-day score: a score of 85 gives
                // 95dp. The cast requires llTotalAverage's parent to be a ConstraintLayout, and
                // requestLayout applies the new margin.
                mViewBinding.llTotalAverage.requestLayout()
            }
        }

    }

    /**
     * Configures the whole chart on each emission: bar colors, the axis formatter, the marker,
     * axes, touch settings and a default highlight. showTrendBars later swaps only the data, so
     * everything set here stays in effect for the other periods.
     */
    fun showBarChart(b: HomeTrendBean?) {
        b?.let {
            val gradientList = mutableListOf<GradientColor>()
            // One gradient per entry in entry order, so colors line up with bars by index. Scores
            // above 60 get a two-tone gradient, and 60 or below gets the same color at both ends,
            // a flat fill.
            b.entries?.forEach {entry ->
                if (entry.y > 60F){
                    gradientList.add(
                        GradientColor(
                            Color.parseColor("#66C6CECD"), Color.parseColor("#C6CECD")
                        ))
                }else{
                    gradientList.add(
                        GradientColor(
                            Color.parseColor("#E84848"), Color.parseColor("#E84848")
                    ))
                }
            }
            val barDataSet =  BarDataSet(b.entries, "")
            barDataSet.gradientColors = gradientList
            barDataSet.setDrawValues(false)
            val barData = BarData(barDataSet)
            barData.barWidth = 0.55f
            // The formatter captures b, which emit fills with all four period lists. Because of
            // that it still labels bars correctly after showTrendBars swaps in another period's
            // data.
            mViewBinding.barchart.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return when (filterIndex) {
                        0 -> {
                            //最近一周
                            val last7Data = b.last7Data ?: emptyList()
                            // x values outside the list, such as the negative range left of the
                            // first bar, get an empty label. Other values are truncated to an
                            // index, so 2.0 reads item 2.
                            return if (value < 0 ||
                                value >= last7Data.size) {
                                ""
                            } else {
                                val trend = last7Data[value.toInt()]
                                val dateStr = trend?.statDate ?: ""
                                // statDate is parsed as yyyy-MM-dd and shown as its weekday name
                                // with the 周 prefix.
                                val date = DateUtil.parse(dateStr, "yyyy-MM-dd")
                                val dayOfWeek = DateUtil.dayOfWeekEnum(date)
                                dayOfWeek.toChinese("周")
                            }
                        }
                        1 -> {
                            //最近一个月
                            val lastMonthData = b.lastMonthData ?: emptyList()
                            return if (value < 0 ||
                                value >= lastMonthData.size) {
                                ""
                            } else {
                                val trend = lastMonthData[value.toInt()]
                                val dateStr = trend?.statDate ?: ""
                                // Only the day of the month is kept, followed by 日.
                                val day = DateHelper.parseDateByPattern(dateStr,
                                    "dd", "yyyy-MM-dd")
                                return "${day}日"
                            }
                        }
                        2 -> {
                            //最近半年
                            val last6MonthData = b.last6MonthData ?: emptyList()
                            return if (value < 0 ||
                                value >= last6MonthData.size) {
                                ""
                            } else {
                                val trend = last6MonthData[value.toInt()]
                                // The bar is labelled by its statWeek number.
                                return "第${trend.statWeek}周"
                            }
                        }
                        3 -> {
                            //最近一年
                            val lastYearData = b.lastYearData ?: emptyList()
                            return if (value < 0 ||
                                value >= lastYearData.size) {
                                ""
                            } else {
                                val trend = lastYearData[value.toInt()]
                                // Shows the bare month number; a null month gives an empty label.
                                val month = trend?.statMonth
                                return month?.toString() ?: ""
                            }
                        }
                        else -> super.getFormattedValue(value)
                    }
                }
            }
            markerView = HighLightMarkerView(this)
            markerView?.setChartView(mViewBinding.barchart)
            mViewBinding.barchart.marker = markerView
            mViewBinding.barchart.data = barData
            // At most five bars are visible at a time. moveViewToX scrolls to the last x so the
            // newest period shows first, and dragging reaches older bars.
            mViewBinding.barchart.setVisibleXRangeMaximum(5f)
            mViewBinding.barchart.moveViewToX(barData.xMax)
            mViewBinding.barchart.setFitBars(true)
            val xAxis = mViewBinding.barchart.xAxis
            // The axis starts at -2.5, two and a half bar slots left of the first bar at x 0. The
            // formatter leaves labels in that range blank.
            xAxis.axisMinimum = -0.5f * 5
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(true)
            xAxis.setDrawAxisLine(true)
            xAxis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))
            xAxis.enableGridDashedLine(10f, 10f, 0f)
            // Keeps labels on whole x values so each one maps to a single list index.
            xAxis.granularity = 1f
            xAxis.textColor = Color.GRAY
            xAxis.textSize = 12f
            val rightAxis = mViewBinding.barchart.axisRight
            rightAxis.axisMinimum = 0f
            rightAxis.axisMaximum = 100f
            rightAxis.spaceBottom = 0f
            // With the range fixed at 0 to 100 and the count forced, the labels fall at 0, 33.3,
            // 66.7 and 100.
            rightAxis.setLabelCount(4, true)
            rightAxis.setDrawGridLines(true)
            rightAxis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))
            rightAxis.enableGridDashedLine(10f, 10f, 0f)
            rightAxis.gridColor = Color.GRAY
            rightAxis.textColor = Color.GRAY
            rightAxis.textSize = 11f

            val leftAxis = mViewBinding.barchart.axisLeft
            // MPAndroidChart datasets depend on the left axis by default, so its minimum of 0
            // still sets the bar baseline even though the axis is hidden.
            leftAxis.isEnabled = false

            leftAxis.axisMinimum = 0f
            leftAxis.spaceBottom = 0f

            with(mViewBinding.barchart) {
                description.isEnabled = false
                legend.isEnabled = false
                isDragEnabled = true // 启用拖动
                isDoubleTapToZoomEnabled = false
                setTouchEnabled(true)
                setScaleEnabled(false)
                setPinchZoom(false)
                setDrawGridBackground(false)
                setExtraOffsets(0f, 90f, 0f, 10f)
                animateY(500)
                isHighlightPerTapEnabled = true
                setHighlightFullBarEnabled(false)
                setHighlighter(BarHighlighter(this))
                setClipValuesToContent(false)
            }
            //默认选择
            val selectEntry = b.entries?.lastOrNull {
                it.y > 0
            } ?: b.entries?.lastOrNull()
            // Example: scores 70, 80, 0 select the bar at x 1, the last one above zero. If every
            // score is 0, the last bar is chosen. highlightValue is passed false so the listener
            // is not called, which is why the fields are set here directly.
            selectEntry?.let {
                val highlight = Highlight(it.x, it.y, 0)
                mViewBinding.barchart.highlightValue(highlight, false)
                this@ScoreTrendActivity.selectedEntry = it
                this@ScoreTrendActivity.highlight = highlight
            }
        }
    }

    /**
     * Builds entries for the selected period and fills each trend's startTime, endTime and time.
     * It then swaps the chart data and selects the default bar again. A null list leaves the chart
     * unchanged.
     */
    fun showTrendBars(list: List<ScoreTrend>?) {
        if (list == null){
            return
        }
        val barEntries = list.mapIndexed { index, trend ->
            when(filterIndex){
                // Daily bars: the range covers the whole statDate day, and time is the date
                // rewritten as yyyy年MM月dd日.
                0, 1 -> {
                    val statDate = trend.statDate ?: ""
                    val time = DateHelper.parseDateByPattern(statDate,
                        "yyyy年MM月dd日", "yyyy-MM-dd")
                    trend.startTime = "$statDate 00:00:00"
                    trend.endTime = "$statDate 23:59:59"
                    trend.time = time
                }
                2 -> {
                    // Weekly bars: the range runs from the start of weekStartDate to the end of
                    // weekEndDate, and time joins both rewritten dates with 至.
                    val weekStartDate = trend.weekStartDate ?: ""
                    val start = DateHelper.parseDateByPattern(weekStartDate,
                        "yyyy年MM月dd日", "yyyy-MM-dd")
                    val weekEndDate = trend.weekEndDate ?: ""
                    val end = DateHelper.parseDateByPattern(weekEndDate,
                        "yyyy年MM月dd日", "yyyy-MM-dd")
                    trend.startTime = "$weekStartDate 00:00:00"
                    trend.endTime = "$weekEndDate 23:59:59"
                    trend.time = "$start" + "至" + "$end"
                }
                else -> {
                    // Monthly bars: the last day comes from the month length, so month 2 of a leap
                    // year ends on day 29. padStart turns month 7 into 07.
                    val isLeapYear  = DateHelper.isLeapYear(trend.statYear ?: 0)
                    val lengthOfMonth = DateUtil.lengthOfMonth(trend.statMonth ?: 0, isLeapYear)
                     trend.startTime =
                         "${trend.statYear}-${trend.statMonth.toString().padStart(2, '0')}-01 00:00:00"
                    trend.endTime =
                        "${trend.statYear}-${trend.statMonth.toString().padStart(2, '0')}-${lengthOfMonth} 23:59:59"
                    trend.time = "${trend.statYear}年${trend.statMonth}月"
                }
            }
            // avgScore is truncated, so 79.9 becomes a bar of 79. The trend is stored as the
            // entry's data object, carrying the fields set above.
            BarEntry(index.toFloat(), (trend.avgScore ?: 0).toInt().toFloat(), trend)
        }
        // Uses the same threshold and colors as showBarChart, one gradient per entry.
        val gradientList = barEntries.map {
            if (it.y > 60F){
                GradientColor(
                    Color.parseColor("#66C6CECD"),
                    Color.parseColor("#C6CECD")
                )
            }else{
                GradientColor(
                    Color.parseColor("#E84848"),
                    Color.parseColor("#E84848")
                )
            }
        }
        val barDataSet =  BarDataSet(barEntries, "")
        barDataSet.gradientColors = gradientList
        barDataSet.setDrawValues(false)
        val barData = BarData(barDataSet)
        mViewBinding.barchart.data = barData
        // Scrolls to the newest bar. The formatter, marker and axis settings from showBarChart
        // stay as they were.
        mViewBinding.barchart.moveViewToX(barData.xMax)
        val selectEntry = barEntries.lastOrNull { it.y > 0 }
            ?: barEntries.lastOrNull()
        selectEntry?.let {
            val highlight = Highlight(it.x, it.y, 0)
            mViewBinding.barchart.highlightValue(highlight, false)
            this@ScoreTrendActivity.selectedEntry = it
            this@ScoreTrendActivity.highlight = highlight
        }
        mViewBinding.barchart.invalidate()
    }

    /**
     * Drops the chart's data and removes the listeners set in initListeners.
     */
    fun releaseChart() {
        mViewBinding.barchart.run {
            clear()
            data = null
            setOnChartValueSelectedListener(null)
            onChartGestureListener = null
            removeAllViews()
            clearAnimation()
        }
    }

    /**
     * Receives each bean from trendModel.flow and passes it on to the activity it was created
     * with.
     */
    class TrendCollector(
        val activity: ScoreTrendActivity
    ): FlowCollector<HomeTrendBean?> {

        override suspend fun emit(b: HomeTrendBean?) {
            // The dialog is dismissed first, so it closes even when the network check or a null
            // bean stops the update.
            activity.dismissPD()
            // Without a network the views and trendBean are left as they were.
            if (!NetWorkUtils.isNetworkAvailable()) return
            b?.run {
              // Stored for the period selector, which rebuilds bars from these lists.
              activity.trendBean = b
              // chartData carries all four lists because the axis formatter in showBarChart labels
              // every period from this single bean.
              val chartData = HomeTrendBean()
              chartData.type = 0
              chartData.last7Data = b.last7Data
                chartData.lastMonthData = b.lastMonthData
                chartData.last6MonthData = b.last6MonthData
                chartData.lastYearData = b.lastYearData
              // The chart is first built from the 7-day list, then rebuilt below for whichever
              // period filterIndex currently selects.
              val entries = b.last7Data?.mapIndexed { index, trend ->
                  val statDate = trend.statDate ?: ""
                  val time = DateHelper.parseDateByPattern(
                      statDate,
                      "yyyy年MM月dd日", "yyyy-MM-dd")
                  trend.time = time
                  trend.startTime = "$statDate 00:00:00"
                  trend.endTime = "$statDate 23:59:59"
                  // Sets the same daily fields that showTrendBars sets for filterIndex 0.
                  BarEntry(index.toFloat(), (trend.avgScore ?: 0).toInt().toFloat(), trend)
              }

              chartData.entries = entries
              activity.showBarChart(chartData)
              // Period 0 is already drawn by showBarChart. Other periods replace the data, so a
              // period chosen before this emission stays selected.
              when (activity.filterIndex) {
                  0 -> {}
                  1 -> activity.showTrendBars(b.lastMonthData)
                  2 -> activity.showTrendBars(b.last6MonthData)
                  else -> activity.showTrendBars(b.lastYearData)
              }

                // Only the two lists that showScoreSummary reads are copied.
                val listData = HomeTrendBean()
                listData.type = 1
                listData.last7Data = b.last7Data
                listData.lastYearData = b.lastYearData
                activity.showScoreSummary(listData)

              val articles = b.articleData?.pageArticle?.records
                // With no records the article section is hidden and showArticles is not called.
                if (articles.isNullOrEmpty()){
                    gone(activity.mViewBinding.articleRoot)
                }else{
                    visible(activity.mViewBinding.articleRoot)
                    val articleData = HomeTrendBean()
                    articleData.type = 2
                    articleData.articleData =  b.articleData
                    activity.showArticles(articleData)
                }
            }
        }
    }

}

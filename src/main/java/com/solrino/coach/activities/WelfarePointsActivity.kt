/*
 * Shows a paged list of welfare point entries, either point logs or exchange records depending on
 * an intent extra, with filter tabs in log mode and pull-to-refresh. Loading and drawing are kept
 * apart: loadData fetches one page in a coroutine, updates entries, total, currentPage and
 * errorMessage, and only then calls renderList. renderList rebuilds the whole list from that state
 * each time. onResume reloads from page 1 only when PointService.revision has changed since the
 * last load.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityWelfarePointsBinding

import com.solrino.coach.utils.PointsListStyle
import cn.evvitra.ad.inland.util.toast

import com.solrino.coach.model.PointService
import com.solrino.coach.model.PointPageRequest
import com.solrino.coach.model.WelfarePointEntry
import com.solrino.coach.model.WelfarePointsFilter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseActivity

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

class WelfarePointsActivity :
        BaseActivity<ActivityWelfarePointsBinding>(ActivityWelfarePointsBinding::inflate) {
    /**
     * The ordinal is both the selected tab index and the type sent to the server, where 0 means no
     * type filter.
     */
    private var filter = WelfarePointsFilter.ALL
    private var currentPage = 1
    /**
     * Null means nothing has loaded yet, and the list shows a loading text; an empty list means a
     * load finished with no records.
     */
    private var entries: List<WelfarePointEntry>? = null
    /**
     * The server's total count; renderList compares it with entries' size to choose between a
     * "load more" footer and a "no more data" footer.
     */
    private var total = 0L
    /**
     * While true, next-page requests are ignored but a reset still goes through.
     */
    private var loading = false
    private var errorMessage: String? = null
    /**
     * The reset mode of the most recent request, so a retry after an error repeats that request.
     */
    private var lastReset = true
    /**
     * Cancelled before each new load, so only the newest request writes results.
     */
    private var loadJob: Job? = null
    /**
     * Starts null, so the first onResume that sees a non-null revision triggers a load.
     */
    private var lastRevision: Long? = null

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return android.R.color.white
    }

    override fun getTitleTitle(): String {
        return if (isRecordsMode()) "兑换记录" else "积分明细"
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar
                .titleBar(mViewBinding.pointsTopInset)
                .statusBarColor(statusBarColor())
                .navigationBarColor(statusBarColor())
                .statusBarDarkFont(true)
                .init()
        val filters = WelfarePointsFilter.values()
        // A saved state value takes priority over the launching intent's extra, and 0 is the
        // default.
        val index =
                savedInstanceState?.getInt(KEY_FILTER)
                        ?: intent.getIntExtra(KEY_FILTER, 0)
        // An out-of-range index falls back to ALL instead of throwing.
        filter = filters.getOrElse(index) { WelfarePointsFilter.ALL }

        mViewBinding.pointsRefresh.apply {
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
            setDisableContentWhenRefresh(true)
            // Automatic load-more is off; further pages load only through the footer button that
            // renderList adds.
            setEnableAutoLoadMore(false)
        }

        // At this point entries is still null, so this draws the loading placeholder.
        renderList()
    }

    override fun initData() {}

    override fun initListeners() {
        // The back control is found by id on the root view, not through a binding field.
        mViewBinding.root.findViewById<View>(R.id.back_plate).setOnClickListener { onBackClick(it) }
        mViewBinding.btnPrizes.setOnClickListener { onPrizesClick(it) }
        mViewBinding.pointsRefresh.setOnRefreshListener {
            onRefresh(it)
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }

    private fun onPrizesClick(it: View) {
        startActivity(Intent(this, CouponPrizesActivity::class.java))
        finish()
        // Passing 0, 0 removes the switch animation between the two screens.
        overridePendingTransition(0, 0)
    }

    private fun onRefresh(it: RefreshLayout) {
        loadData(reset = true)
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on each resume from the same records flag that getTitleTitle
        // uses.
        mViewBinding.pointsTitle.text = if (isRecordsMode()) "兑换记录" else "积分明细"
        val revision = PointService.revision.value
        // Returning from another screen refetches only when the revision value differs from the
        // one seen last.
        if (lastRevision != revision) {
            lastRevision = revision
            loadData(reset = true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key the intent uses, so initView restores the tab after
        // recreation.
        outState.putInt(KEY_FILTER, filter.ordinal)
        super.onSaveInstanceState(outState)
    }

    private fun renderList() {
        // 渲染筛选
        if (!isRecordsMode()) {
            // Filter tabs appear only in log mode. Choosing a tab clears entries to null, so the
            // loading text shows while page 1 of the new filter loads.
            PointsListStyle.renderTabs(
                mViewBinding.pointsTabs,
                listOf("全部明细", "获取", "兑换"),
                filter.ordinal
            ) { index ->
                filter = WelfarePointsFilter.values()[index]
                entries = null
                currentPage = 1
                total = 0
                loadData(reset = true)
            }
        }

        // Every call removes all rows and builds them again from the current state.
        mViewBinding.pointsEntries.removeAllViews()
        val list = entries
        // A placeholder (loading, empty or error) is centred, while real rows start at the top.
        mViewBinding.pointsEntries.gravity = if (list.isNullOrEmpty()) Gravity.CENTER else Gravity.TOP
        // The empty image needs a finished load that returned nothing, no error, and no request in
        // flight.
        if (list?.isEmpty() == true && errorMessage == null && !loading) {
            mViewBinding.pointsEntries.addView(ImageView(this).apply {
                setImageResource(R.mipmap.ic_status_empty)
                scaleType = ImageView.ScaleType.FIT_CENTER
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }, LinearLayout.LayoutParams(dpToPx(160), dpToPx(120)))
        }

        if (list.isNullOrEmpty()) {
            mViewBinding.pointsEntries.addView(TextView(this).apply {
                // An error message wins over the other texts; otherwise null entries mean loading
                // and an empty list means no records.
                text = errorMessage ?: if (entries == null) "正在加载…" else "暂无记录"
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextColor(Color.GRAY)
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(44), 0, dpToPx(44))
            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        } else {
            // Each entry adds a row and then an indented divider below it.
            list.forEach { entry ->
                val row =
                        LinearLayout(this).apply {
                            gravity = Gravity.CENTER_VERTICAL
                            setPadding(24.dpToPx(), 16.dpToPx(), 16.dpToPx(), 16.dpToPx())
                        }
                val textStack =
                        LinearLayout(this).apply {
                            orientation = LinearLayout.VERTICAL
                            addView(
                                    TextView(this@WelfarePointsActivity).apply {
                                        text = entry.title
                                        PointsListStyle.title(this)
                                        setTextColor(Color.BLACK)
                                    }
                            )
                            addView(
                                    TextView(this@WelfarePointsActivity).apply {
                                        text = entry.date
                                        PointsListStyle.description(this)
                                        setTextColor(Color.GRAY)
                                    },
                                    LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                            )
                                            .apply { topMargin = 6.dpToPx() }
                            )
                        }
                row.addView(
                        textStack,
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                .apply { marginEnd = 12.dpToPx() }
                )
                row.addView(
                        TextView(this@WelfarePointsActivity).apply {
                            // Only positive values get an added sign. For example 5 shows "+5 积分",
                            // -30 keeps its own minus as "-30 积分", and 0 shows "0 积分".
                            text = (if (entry.points > 0) "+" else "") + "${entry.points} 积分"
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                            setTextColor(Color.BLACK)
                        }
                )
                mViewBinding.pointsEntries.addView(row)
                mViewBinding.pointsEntries.addView(
                        View(this).apply { setBackgroundColor(ContextCompat.getColor(this@WelfarePointsActivity, R.color.common_line_color)) },
                        LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1.dpToPx()
                        ).apply { setMargins(24.dpToPx(), 0, 24.dpToPx(), 0) }
                )
            }
        }
        // For example, 20 loaded out of a total of 45 shows "加载更多". A tap with no error calls
        // loadData(false), which asks for page currentPage + 1.
        if (!loading && (errorMessage != null || (entries.orEmpty()).size < total)) {
            mViewBinding.pointsEntries.addView(TextView(this).apply {
                text = if (errorMessage != null) "点击重试" else "加载更多"
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(16), 0, dpToPx(16))
                // a retry repeats the failed request's reset mode
                setOnClickListener {
                    loadData(reset = errorMessage != null && lastReset)
                }
            })
        }
        // For example, 45 loaded out of a total of 45, with no error, shows the "no more data"
        // footer instead of a button.
        if (!loading && errorMessage == null && !list.isNullOrEmpty() && list.size >= total) {
            mViewBinding.pointsEntries.addView(TextView(this).apply {
                text = getString(com.velviren.core.R.string.common_no_more_data)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(0xFF999999.toInt())
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(16), 0, dpToPx(16))
            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    /**
     * The extension and dpToPx(value: Int) would both compile to the same JVM method signature, so
     * this rename keeps them apart.
     */
    @JvmName("intDpToPx")
    private fun Int.dpToPx(): Int = (this * resources.displayMetrics.density + 0.5f).toInt()

    private fun dpToPx(value: Int): Int = value.dpToPx()

    private fun isRecordsMode(): Boolean {
        // Read from the intent on every call; it selects the endpoint, the field mapping and the
        // title.
        return intent.getBooleanExtra(KEY_RECORDS, false)
    }

    private fun loadData(reset: Boolean) {
        // Non-reset loads are dropped while one is running, so repeated "load more" taps don't
        // skip pages.
        if (!reset && loading) return
        loadJob?.cancel()
        loading = true
        lastReset = reset
        // For example, currentPage 2 requests page 3. currentPage changes only on success, so
        // retrying a failed page asks for the same page again.
        val nextPage = if (reset) 1 else currentPage + 1
        // Clearing the error here makes any render during the request show loading instead of the
        // old error.
        errorMessage = null
        loadJob =
                lifecycleScope.launch {
                    try {
                        val request =
                                PointPageRequest(
                                        nextPage,
                                        PAGE_SIZE,
                                        if (filter.ordinal == 0) null else filter.ordinal
                                )
                        // Any exception thrown while fetching or unwrapping the page falls through
                        // to the generic catch below.
                        val page =
                                if (isRecordsMode())
                                        PointService.requireData(PointService.api.records(request))
                                else
                                        PointService.requireData(PointService.api.logs(request))
                        // exchange records show the spent points as a negative amount
                        val newEntries = page.records.map {
                            WelfarePointEntry(
                                title = if (isRecordsMode()) it.goodsName else it.remark,
                                date = it.createTime,
                                points = if (isRecordsMode()) -it.pointsCost else it.points
                            )
                        }
                        // A reset replaces the list, while a next-page load appends to what is
                        // already shown.
                        entries =
                                if (reset) newEntries
                                else (entries.orEmpty() + newEntries)
                        total = page.total
                        currentPage = nextPage
                    } catch (e: CancellationException) {
                        // Rethrown so that a job cancelled by a newer load is not reported as a
                        // failure.
                        throw e
                    } catch (e: Exception) {
                        // If the exception has no message, a fixed fallback text is shown both in
                        // the list and as a toast.
                        errorMessage = e.message ?: "加载失败"
                        toast(errorMessage!!)
                    } finally {
                        // A cancelled job skips this cleanup, so it cannot clear loading or redraw
                        // over the request that replaced it.
                        if (isActive) {
                            loading = false
                            // Ends the pull-to-refresh animation and reports whether the load
                            // succeeded.
                            mViewBinding.pointsRefresh.finishRefresh(errorMessage == null)
                            renderList()
                        }
                    }
                }
        // Redraw at once only when there is nothing to show yet, so the loading text appears.
        // Otherwise the old rows stay visible until the result arrives.
        if (entries == null) renderList()
    }

    companion object {
        /**
         * Used as both the intent extra key and the saved-state key.
         */
        private const val KEY_FILTER = "filter"
        private const val KEY_RECORDS = "records"
        /**
         * Number of entries asked for in each page request.
         */
        private const val PAGE_SIZE = 20
    }
}

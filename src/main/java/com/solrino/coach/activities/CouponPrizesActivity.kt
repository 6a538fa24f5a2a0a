/*
 * Shows the coupons won in the points mall as a paged list. The list ends in a footer row that
 * shows the state of loading, the empty text or a retry. loadData fetches one page into the shared
 * coupons list and the paging fields, and the adapter reads those same fields to choose each row
 * and the footer text. A reset reload cancels any running load, while loading more is ignored
 * while a load runs. Pull-to-refresh reloads from page 1, and the footer retries a failed load or
 * asks for the next page.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCouponPrizesBinding
import app.dallatra.com.databinding.ItemCouponPrizeBinding
import cn.evvitra.ad.inland.util.toast
import com.bumptech.glide.Glide
import com.solrino.coach.model.CouponItem
import com.solrino.coach.model.CouponListFooterState
import com.solrino.coach.model.CouponPageRequest
import com.solrino.coach.model.CouponService
import com.solrino.coach.model.PointService
import com.solrino.coach.pay.VipActivity
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * 我的奖品: the coupons won in the points mall, paged; the header button goes back to the points
 * detail, and a usable coupon leads to the VIP purchase where it can be spent.
 */
class CouponPrizesActivity :
    BaseActivity<ActivityCouponPrizesBinding>(ActivityCouponPrizesBinding::inflate) {

    /**
     * Holds the pages loaded so far, in order; a reset replaces it.
     */
    private val coupons = mutableListOf<CouponItem>()
    /**
     * Record count reported by the server; together with coupons.size it tells whether more pages
     * remain.
     */
    private var total = 0L
    /**
     * Last page that loaded successfully, so a failed load of page 3 is retried as page 3.
     */
    private var currentPage = 1
    private var loaded = false
    private var loading = false
    private var failed = false
    /**
     * Remembers whether the latest load was a reset, so the footer retries the same kind of load.
     */
    private var lastReset = true
    private var loadJob: Job? = null
    private val adapter = PrizeAdapter()

    override fun isShowTitle(): Boolean = false

    override fun statusBarColor(): Int = android.R.color.white

    override fun getTitleTitle(): String = "我的奖品"

    override fun initView(savedInstanceState: Bundle?) {
        getImmersionBar()
            .titleBar(mViewBinding.pointsTopInset)
            .statusBarColor(statusBarColor())
            .statusBarDarkFont(true)
            .init()
        mViewBinding.pointsTitle.text = getTitleTitle()
        mViewBinding.prizeTabs.isVisible = false
        mViewBinding.rvWallet.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvWallet.adapter = adapter
    }

    override fun initData() {
        loadData(reset = true)
    }

    override fun initListeners() {
        mViewBinding.root.findViewById<View>(R.id.back_plate).setOnClickListener { finish() }
        mViewBinding.btnPrizes.setOnClickListener {
            startActivity(Intent(this, WelfarePointsActivity::class.java))
            finish()
            overridePendingTransition(0, 0)
        }
        mViewBinding.refreshLayout.setOnRefreshListener { loadData(reset = true) }
    }

    private fun loadData(reset: Boolean) {
        // Loading more is dropped while any load runs, but a reset always goes on and cancels the
        // running job below.
        if (!reset && loading) return
        loadJob?.cancel()
        loading = true
        failed = false
        lastReset = reset
        // Example: after pages 1 and 2 have loaded, loading more asks for page 3, and a reset asks
        // for page 1.
        val nextPage = if (reset) 1 else currentPage + 1
        // Redraws the footer right away so it shows the loading state.
        adapter.notifyDataSetChanged()
        loadJob = lifecycleScope.launch {
            try {
                val page = PointService.requireData(CouponService.api.coupons(CouponPageRequest(nextPage)))
                // The list is cleared only once the new first page has arrived, so a failed
                // refresh keeps the old rows.
                if (reset) coupons.clear()
                coupons.addAll(page.records)
                total = page.total
                currentPage = nextPage
                loaded = true
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer load is not shown as a failure.
                throw e
            } catch (e: Exception) {
                failed = true
                toast(e.message ?: "加载失败")
            } finally {
                // A job cancelled by a newer load skips this, so it cannot clear the loading flag
                // that the newer job owns.
                if (isActive) {
                    loading = false
                    mViewBinding.refreshLayout.finishRefresh(!failed)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private inner class PrizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The extra row is the footer, always last: with 3 coupons there are 4 rows, and position
         * 3 is the footer.
         */
        override fun getItemCount(): Int = coupons.size + 1

        override fun getItemViewType(position: Int): Int = if (position < coupons.size) TYPE_PRIZE else TYPE_FOOTER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == TYPE_PRIZE) {
                val binding = ItemCouponPrizeBinding.inflate(layoutInflater, parent, false)
                // The binding is kept in the view's tag because the holder is an anonymous
                // ViewHolder with no field for it.
                return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
            }
            val footer = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(0, 40, 0, 40)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(footer) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == TYPE_FOOTER) {
                val state = CouponListFooterState.resolve(loaded, loading, lastReset, failed, coupons.size, total)
                val footer = holder.itemView as TextView
                footer.text = if (state.showEmpty) "暂无奖品" else getString(state.textRes)
                footer.setOnClickListener {
                    // Example: total 25 with 10 loaded and no failure, so a tap loads page 2;
                    // after a failure, a tap repeats the failed load.
                    if (failed) loadData(reset = lastReset) else if (loaded && coupons.size < total) loadData(reset = false)
                }
                return
            }
            val binding = holder.itemView.tag as ItemCouponPrizeBinding
            val item = coupons[position]
            binding.couponName.text = item.couponName.ifEmpty { item.goodsName }
            binding.couponDate.text = CouponService.displayTime(item.grantTime)
            // Usable only when the coupon is not expired, has no use time and CouponService.valid
            // accepts its expiry time.
            val usable = !item.expired && item.useTime.isNullOrBlank() && CouponService.valid(item.expireTime)
            // Used takes precedence over expired; otherwise the expiry text comes from
            // CouponService.
            binding.couponExpiry.text = when {
                !item.useTime.isNullOrBlank() -> "已使用"
                item.expired -> "已过期"
                else -> CouponService.expiry(item.expireTime)
            }
            // Without an image URL, the amount is shown as text in place of the image.
            binding.couponFallback.isVisible = item.imgUrl.isNullOrBlank()
            binding.couponFallback.text = "¥${CouponService.money(item.amount)}"
            binding.couponImage.isVisible = !item.imgUrl.isNullOrBlank()
            if (!item.imgUrl.isNullOrBlank()) Glide.with(binding.couponImage).load(item.imgUrl).into(binding.couponImage)
            binding.couponActionArea.isVisible = usable
            binding.couponAction.isVisible = usable
            binding.couponAction.text = "去使用"
            binding.couponAction.setOnClickListener {
                startActivity(Intent(this@CouponPrizesActivity, VipActivity::class.java))
            }
        }
    }

    companion object {
        private const val TYPE_PRIZE = 0
        private const val TYPE_FOOTER = 1
    }
}

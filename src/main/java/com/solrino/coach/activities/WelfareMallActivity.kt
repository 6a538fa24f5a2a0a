/*
 * Runs a points shop screen: it loads the user's point balance and goods from PointService, shows
 * them as a two-column grid of coupon cards, and exchanges a good after the user confirms in a
 * dialog. onResume compares the service's revision with lastRevision and reloads when they differ.
 * A successful exchange calls PointService.changed(), stores the new revision so onResume skips a
 * duplicate load, and then refreshes. The flags below are only read and written on the main
 * thread, and they keep loads and exchanges from overlapping.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityWelfareMallBinding
import app.dallatra.com.databinding.ItemWelfareCouponBinding
import cn.evvitra.ad.inland.util.ConfirmCallback
import cn.evvitra.ad.inland.util.toast
import com.bumptech.glide.Glide
import com.solrino.coach.dialogs.CommonMessageDialog
import com.solrino.coach.model.PointExchangeRequest
import com.solrino.coach.model.PointGoods
import com.solrino.coach.model.PointService
import com.solrino.coach.model.WelfarePointsFilter
import com.velviren.core.base.BaseActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class WelfareMallActivity : BaseActivity<ActivityWelfareMallBinding>(ActivityWelfareMallBinding::inflate) {
    /**
     * Together with refreshPending, at most one load runs at a time, and any number of refresh
     * calls made during it collapse into a single follow-up load.
     */
    var isRefreshing = false
    var refreshPending = false
    /**
     * Stays true while an exchange request is in flight; it blocks new confirm dialogs, repeated
     * confirms and enabling cards.
     */
    var isExchanging = false
    /**
     * renderGoods reads this to decide which cards are enabled, so refresh stores it before
     * rendering.
     */
    var balance = 0
    /**
     * Starts null, so the first onResume loads whenever the service's revision holds a value.
     */
    var lastRevision: Long? = null

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar.titleBar(mViewBinding.mallTopInset).statusBarDarkFont(true).init()
        // The dash shows until a load succeeds; tapping the balance retries the load.
        mViewBinding.tvPoints.text = "—"
        ContextCompat.getDrawable(this, R.drawable.welfare_mall_coin)?.apply {
            // Sizes the coin icon to 20dp square, e.g. 60 px at density 3.
            setBounds(0, 0, dp(20), dp(20))
            mViewBinding.tvPoints.setCompoundDrawablesRelative(this, null, null, null)
        }
        mViewBinding.tvPoints.setOnClickListener { refresh() }
    }

    override fun initData() = Unit

    override fun initListeners() {
        mViewBinding.root.findViewById<View>(R.id.back_plate).setOnClickListener { finish() }
        mViewBinding.btnRecords.setOnClickListener {
            startActivity(
                Intent(this, WelfarePointsActivity::class.java)
                    .putExtra("filter", WelfarePointsFilter.REDEEMED.ordinal),
            )
        }
    }

    override fun getTitleTitle(): String = getString(R.string.welfare_mall)

    override fun isShowTitle(): Boolean = false

    override fun statusBarColor(): Int = R.color.welfare_header

    override fun onResume() {
        super.onResume()
        val revision = PointService.revision.value
        // For example, an exchange made on another screen advances the revision, and returning
        // here reloads the balance and goods.
        if (lastRevision != revision) {
            lastRevision = revision
            refresh()
        }
    }

    override fun onDestroy() {
        dismissPD()
        super.onDestroy()
    }

    fun refresh() {
        // A request arriving while a load is running is replayed once that load ends.
        if (isRefreshing) {
            refreshPending = true
            return
        }
        isRefreshing = true
        showPD()
        lifecycleScope.launch {
            try {
                val shop = PointService.requireData(PointService.api.goods())
                balance = shop.balance
                mViewBinding.tvPoints.text = balance.toString()
                renderGoods(shop.goods)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                this@WelfareMallActivity.toast(e.message ?: "商品加载失败，请点击余额重试")
            } finally {
                dismissPD()
                isRefreshing = false
                // The queued reload runs only after flags are reset, and it is dropped if the
                // activity is going away.
                if (refreshPending && !isFinishing && !isDestroyed) {
                    refreshPending = false
                    refresh()
                }
            }
        }
    }

    fun renderGoods(goods: List<PointGoods>) {
        // Clearing first makes each render replace the cards instead of appending to them.
        mViewBinding.couponGrid.removeAllViews()
        goods.forEachIndexed { index, item ->
            val itemBinding = ItemWelfareCouponBinding.inflate(layoutInflater, mViewBinding.couponGrid, false)
            itemBinding.root.contentDescription =
                "${item.goodsName}，已兑${item.myExchangedCount}，${if (item.limitPerUser == -1) "不限次数" else "限${item.limitPerUser}次"}"
            Glide.with(this)
                .load(item.imgUrl)
                .placeholder(R.drawable.shape_default_cover)
                .error(R.drawable.shape_default_cover)
                .into(itemBinding.goodsImage)
            itemBinding.root.addView(android.widget.TextView(this).apply { text = "${item.goodsName}\n${item.pointsPrice}积分" })
            // Cards the user cannot currently exchange are disabled and drawn at half opacity.
            itemBinding.root.isEnabled = item.available(balance) && !isExchanging
            itemBinding.root.alpha = if (itemBinding.root.isEnabled) 1f else 0.5f
            itemBinding.root.setOnClickListener { showExchangeConfirm(item) }
            itemBinding.root.layoutParams = GridLayout.LayoutParams().apply {
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Index 5 lands in column 1, row 2; width 0 with weight 1 splits the row evenly
                // between both columns.
                columnSpec = GridLayout.spec(index % 2, GridLayout.FILL, 1f)
                rowSpec = GridLayout.spec(index / 2)
                setMargins(dp(2), dp(2), dp(2), dp(8))
            }
            mViewBinding.couponGrid.addView(itemBinding.root)
        }
    }

    fun showExchangeConfirm(goods: PointGoods) {
        // showNow after the state is saved throws IllegalStateException, and the tag check stops a
        // second dialog from stacking on the first.
        if (isExchanging || supportFragmentManager.isStateSaved ||
            supportFragmentManager.findFragmentByTag("WelfareExchangeConfirm") != null
        ) {
            return
        }
        CommonMessageDialog.newInstance(
            "确认兑换",
            "兑换 ${goods.goodsName} 将消耗 ${goods.pointsPrice} 积分，是否继续？",
            object : ConfirmCallback {
                override fun onConfirm() {
                    // Checked again at confirm time, since the state may have changed while the
                    // dialog was open.
                    if (isExchanging || isFinishing || isDestroyed) return
                    isExchanging = true
                    showPD()
                    lifecycleScope.launch {
                        var shouldRefresh = false
                        try {
                            PointService.requireData(PointService.api.exchange(PointExchangeRequest(goods.id)))
                            shouldRefresh = true
                            this@WelfareMallActivity.toast("兑换成功")
                            PointService.changed()
                            // Recording the revision here keeps the next onResume from reloading;
                            // the refresh below already does that.
                            lastRevision = PointService.revision.value
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            this@WelfareMallActivity.toast(e.message ?: "兑换失败，请刷新后重试")
                        } finally {
                            isExchanging = false
                            dismissPD()
                        }
                        // Runs after finally, so isExchanging is already false and the re-rendered
                        // cards can be enabled again.
                        if (shouldRefresh && !isFinishing && !isDestroyed) refresh()
                    }
                }

                override fun onCancel() = Unit
            },
        ).showNow(supportFragmentManager, "WelfareExchangeConfirm")
    }

    /**
     * Rounds to the nearest pixel: 20 at density 2.625 gives 52.5 + 0.5, which is 53.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}

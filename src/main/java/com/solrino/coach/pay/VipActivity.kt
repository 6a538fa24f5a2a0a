/*
 * Runs a membership purchase screen where the user picks a product, a pay method and, for products
 * of type 1, coupons. refreshPayState rebuilds the price, the pay button and the coupon row from
 * shared state: selectedProduct, payMethod, coupons, selectedCouponIds, couponsLoaded and paying.
 * startPay needs coupons to be loaded and the agreement ticked. It then sets paying, which locks
 * product, method and coupon changes, and continues the order in a coroutine. Payment outcomes
 * arrive through the ResultCallback methods. Cancel and failure release the lock through
 * onPayEnded, while success and restore-purchase query the trade by the recorded pay method.
 */
package com.solrino.coach.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityVipBinding
import cn.evvitra.ad.inland.util.ContactHelper
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.ProductSelectListener
import cn.evvitra.ad.inland.util.ResultCallback
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.WeChatPay
import cn.evvitra.ad.inland.util.clicks
import cn.evvitra.ad.inland.util.onEventPurchase
import com.velviren.stepcounter.utils.registerInBus
import cn.evvitra.ad.inland.util.toast
import com.bumptech.glide.Glide
import com.solrino.coach.activities.VipRecordActivity
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.dialogs.CouponPickerDialog
import com.solrino.coach.manager.VipManager
import com.solrino.coach.model.CouponService
import com.solrino.coach.model.PointService
import com.solrino.coach.model.UsableCoupon
import com.solrino.coach.pay.adapters.DrivingVipAdapter
import com.solrino.coach.viewmodel.UserViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingVipBean
import com.gyf.cactus.core.net.driving.bean.Product
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class VipActivity : BaseActivity<ActivityVipBinding>(ActivityVipBinding::inflate), PageHost, ResultCallback {
    /**
     * Trade id used by restore purchase; it is seeded from TripContext in initView and replaced by
     * success.
     */
    private var bizTradeId: String? = null
    internal var selectedProduct: Product? = null
    private var agreementChecked = false
    /**
     * True from startPay until onPayEnded; while set, clicks on product, pay method and coupon
     * picker are ignored and the pay button stays disabled.
     */
    internal var paying = false
    /**
     * The alipay row sets 1 and the wechat row sets 2; startPay refuses any other value.
     */
    internal var payMethod = 1
    /**
     * True only after a successful coupon load; couponsLoading stops a second request from
     * starting while one is in flight.
     */
    private var couponsLoaded = false
    private var couponsLoading = false
    internal var couponDialog: CouponPickerDialog? = null
    internal val mAdapter: DrivingVipAdapter by lazy { DrivingVipAdapter() }
    val userViewModel:UserViewModel by viewModels()
    internal val wxPay: WeChatPay by lazy { WeChatPay.getInstance(this, "YOUR_WECHAT_APP_ID") }

    internal var coupons: List<UsableCoupon> = emptyList()
    /**
     * Survives recreation through onSaveInstanceState, and is trimmed to the current usable
     * coupons after each load and again before paying.
     */
    internal val selectedCouponIds = mutableSetOf<Long>()
    /**
     * For products not of type 1 this is empty, so the full amount is charged; ids whose coupon is
     * no longer usable() are also left out.
     */
    internal val selectedCoupons: List<UsableCoupon>
        get() = if (selectedProduct?.type == 1) coupons.filter { it.id in selectedCouponIds && it.usable() } else emptyList()

    override fun initView(savedInstanceState: Bundle?) {
        bizTradeId = TripContext.bizTradeId
        immersionBar.statusBarColor(R.color.tran).statusBarDarkFont(true).titleBar(mViewBinding.clHeader).init()

        showUserInfo()

        mViewBinding.rvVip.adapter = mAdapter
        mViewBinding.rvVip.layoutManager = LinearLayoutManager(this)
        mAdapter.couponBean = null
        // Restored ids may name coupons that are gone; the retainAll in loadCoupons drops them.
        savedInstanceState?.getLongArray("selected_coupon_ids")?.toList()?.let { selectedCouponIds.addAll(it) }
        // Once coupons are loaded the row opens the picker; otherwise a tap retries the load,
        // which matches the retry text in the coupon summary.
        mAdapter.onCouponsClick = { if (couponsLoaded) showCouponPicker() else loadCoupons() }

        rightText.setTextColor(Color.WHITE)
        rightText.text = "恢复购买"
        rightText.visible()
    }

    override fun getStatusLayout(): StatusLayout = mViewBinding.vipStatus

    override fun isShowTitle(): Boolean = false

    override fun getTitleTitle() = "会员"

    override fun initData() {
        showPD()
        // Products and coupons load independently; the pay button needs both a product with an id
        // and loaded coupons.
        userViewModel.getProducts()
        loadCoupons()
        // Orders, payment status and user info: see initDataBlock.
        lifecycleScope.launch { initDataRepeat(this@VipActivity, Lifecycle.State.STARTED, this@VipActivity) }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.flBack.setOnClickListener {
            finish()
        }

        mViewBinding.btnRecovery.setOnClickListener {
            val id = bizTradeId
            if (id.isNullOrEmpty()) { toast("暂无购买信息"); return@setOnClickListener }
            // The method is only overwritten when no payment is running, so a restore tap
            // mid-payment queries the same way as the ongoing order.
            if (!paying) pendingPayMethod = payMethod
            showPD()
            queryPayResult(id)
        }

        // Products arrive through ProductCollector.
        lifecycleScope.launch { initListenersRepeat(this@VipActivity, Lifecycle.State.STARTED, this@VipActivity) }

        mAdapter.setOnItemChildClickListener { c, v, pos ->
            if (paying) return@setOnItemChildClickListener
            // Assumes every adapter item is a DrivingVipBean.
            val item: DrivingVipBean = c.data[pos] as DrivingVipBean
            when (v.id) {
                R.id.cl_alipay -> {
                    // Stored on the row's product bean so the redrawn row shows the choice, and in
                    // payMethod for startPay.
                    item.productBean?.payMethod = 1
                    payMethod = 1
                    c.notifyItemChanged(pos)
                }

                R.id.cl_wechat -> {
                    item.productBean?.payMethod = 2
                    payMethod = 2
                    c.notifyItemChanged(pos)
                }

                R.id.view_vip_record -> startActivity(Intent(this, VipRecordActivity::class.java))
                R.id.view_contact -> ContactHelper.contactWx(this)
            }
        }
        mAdapter.bindProductListener(object : ProductSelectListener {
            override fun onProductSelected(product: Product?) {
                // Keeps the product and price of an order in progress from changing.
                if (paying) return
                selectedProduct = product
                refreshPayState(selectedProduct)
            }
        })
        mViewBinding.llAgreement?.setOnClickListener {
            agreementChecked = !agreementChecked
            if (agreementChecked) {
                mViewBinding.ivChecked.setImageResource(R.mipmap.ic_agreement_selected)
            } else {
                mViewBinding.ivChecked.setImageResource(R.mipmap.ic_agreement_default)
            }
        }

        // throttleFirst drops further taps within one second, so repeated taps open one page.
        mViewBinding.tvVipPrivacy.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", resources.getString(R.string.vip_url))
                startActivity(intent)
            }

        mViewBinding.btnPay.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                if (agreementChecked) {
                    startPay()
                } else {
                    toast("请阅读并勾选会员服务协议")
                }
            }
        rightText.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val id = bizTradeId
                if (id.isNullOrEmpty()) { toast("暂无购买信息"); return@subscribe }
                if (!paying) pendingPayMethod = payMethod
                showPD()
                queryPayResult(id)
            }

        // A COUPON_EXPIRE message recomputes the price; coupons that have become unusable fall out
        // of selectedCoupons. registerInBus ties the subscription to this activity, and onDestroy
        // unregisters it.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            if (it == "COUPON_EXPIRE") {
                refreshPayState(selectedProduct, force = true)
            }
        }.registerInBus(this)
    }

    internal fun showUserInfo() {
        val info = MainManager.getUserInfo() ?: return
        Glide.with(this).load(info.avatar).placeholder(R.mipmap.ic_avatar_default).into(mViewBinding.ivHeader)
        mViewBinding.tvNickname.text = info.nickName
        when {
            // Lifetime membership is checked first, so it shows no expiry date even if a trial
            // check would also match.
            MainManager.isLifeTimeVip() -> mViewBinding.tvExpireDate.text = "会员"
            MainManager.isTrialVip() -> mViewBinding.tvExpireDate.text = "会员于${DateHelper.parseDateByPattern(info.vipExpireTime.orEmpty(), "yyyy.MM.dd")}到期"
            else -> mViewBinding.tvExpireDate.text = "开通会员，享受服务～"
        }
    }

    internal fun loadCoupons() {
        if (couponsLoading) return
        couponsLoading = true
        // Clearing the loaded flag and refreshing first disables paying and shows the loading text
        // while the request runs.
        couponsLoaded = false
        refreshPayState(selectedProduct)
        lifecycleScope.launch {
            try {
                // Unusable coupons are dropped, and duplicates by id keep their first entry.
                coupons = PointService.requireData(CouponService.api.usable()).filter { it.usable() }.distinctBy { it.id }
                // Selections for coupons the server no longer returns are discarded.
                selectedCouponIds.retainAll(coupons.map { it.id }.toSet())
                couponsLoaded = true
            } catch (e: CancellationException) {
                // Rethrown so that cancellation of the lifecycle scope is not reported to the user
                // as a load failure.
                throw e
            } catch (e: Exception) {
                // couponsLoaded stays false here, so payment stays disabled and the summary offers
                // a retry.
                toast(e.message ?: "优惠券加载失败，请重试")
            } finally {
                // Runs after success and after failure, so the loading text never sticks.
                couponsLoading = false
                refreshPayState(selectedProduct)
            }
        }
    }

    private fun showCouponPicker() {
        if (paying) return
        if (selectedProduct?.type != 1) { toast("优惠券仅限会员使用"); return }
        if (couponDialog?.isShowing == true) return
        // The picker's result replaces the whole selection.
        couponDialog = CouponPickerDialog(this, coupons, selectedCouponIds) {
            selectedCouponIds.clear()
            selectedCouponIds.addAll(it)
            refreshPayState(selectedProduct)
        }.apply { show() }
    }

    /**
     * Recomputes everything from current state; each change to product, coupons, selection or
     * payment status calls it.
     */
    internal fun refreshPayState(product: Product?, force: Boolean = false) {
        val used = selectedCoupons
        // With no product the amount is 0.0 and the id is null, so the button shows a zero price
        // and is disabled.
        val amount = product?.amount ?: 0.0
        val total = BigDecimal.valueOf(amount)
        val payable = CouponService.payable(total, used)
        mViewBinding.btnPay.text = "¥${CouponService.money(payable)}立即开通"
        mViewBinding.btnPay.isEnabled = !paying && couponsLoaded && product?.id != null
        // Branch order matters. For example, if coupons are loaded, the product is type 1, none
        // are chosen and three are usable, this shows "3张可用".
        mAdapter.couponSummary = when {
            couponsLoading -> "加载中…"
            !couponsLoaded -> "加载失败，点击重试"
            product?.type != 1 -> "仅限会员"
            used.isEmpty() -> "${coupons.count { it.usable() }}张可用"
            else -> "已选${used.size}张"
        }
        mAdapter.selectedCoupons = used
        // A full rebind so the coupon row picks up the new summary and selection.
        mAdapter.notifyDataSetChanged()
    }

    private fun startPay() {
        if (paying) return
        val product = selectedProduct
        // The same waiting message is shown when no product with an id is selected.
        if (!couponsLoaded || product?.id.isNullOrBlank()) { toast("请等待优惠信息加载完成"); return }
        val method = payMethod
        if (method != 1 && method != 2) return
        // A snapshot lets expired selections be detected. For example, if {5, 7} is selected and
        // coupon 7 is no longer usable, the set becomes {5}, so a type-1 order stops and the user
        // must confirm the new price. Other types go on with the trimmed set.
        val selectedBefore = selectedCouponIds.toSet()
        selectedCouponIds.retainAll(coupons.filter { it.usable() }.map { it.id }.toSet())
        if (product?.type == 1 && selectedBefore != selectedCouponIds) {
            refreshPayState(product)
            toast("优惠券已过期，请确认最新价格")
            return
        }
        // A copy is taken so later selection changes cannot alter the coupons sent with this
        // order.
        val couponsForOrder = selectedCoupons.toList()
        // Lock and query method are set before launching, so callbacks and restore use this
        // order's method.
        paying = true
        pendingPayMethod = method
        // Closing the picker stops the selection from changing mid-payment.
        couponDialog?.dismiss()
        refreshPayState(product)
        showPD()
        lifecycleScope.launch {
            checkCouponsAndPay(couponsForOrder, this@VipActivity, method, product)
        }
    }

    // Pay method used to pick how the trade result is queried
    internal var pendingPayMethod = 1
    /**
     * Method 1 queries through queryPay, and any other method through queryOrder.
     */
    private fun queryPayResult(id: String?) {
        if (pendingPayMethod == 1) {
            userViewModel.queryPay(id)
        } else {
            userViewModel.queryOrder(id)
        }
    }

    /**
     * Releases the payment lock. When couponRejected is true, coupons are reloaded, and the reload
     * refreshes the screen itself; otherwise only the screen is refreshed.
     */
    internal fun onPayEnded(couponRejected: Boolean = false) {
        paying = false
        dismissPD()
        if (couponRejected) {
            couponDialog?.dismiss()
            loadCoupons()
        } else {
            refreshPayState(selectedProduct)
        }
    }

    override fun cancel(out: String?, id: String?) {
        // Cancellation reloads coupons so their availability is re-read before the next attempt.
        onPayEnded(true)
        toast("支付已取消")
        DrivingLog.d("vip_", "cancel,bizTradeId:${out},$payMethod")
    }

    override fun failed(code: Int, out: String?, id: String?) {
        onPayEnded(true)
        toast("支付失败")
        onEventPurchase(
            "vip",
            selectedProduct?.orderName ?: "",
            selectedProduct?.id ?: "",
            1,
            if (payMethod == 1) "wechat" else "alipay", "¥", false, (selectedProduct?.amount?.toInt() ?: 0),""
        )
        DrivingLog.d("vip_", "failed,bizTradeId:${out},$payMethod")
    }

    /**
     * Does not clear paying itself; it stores the trade id here and in TripContext for later
     * restore, then queries the result.
     */
    override fun success(out: String?, id: String?) {
        DrivingLog.d("vip_", "success,bizTradeId:${out},$payMethod")
        toast("购买成功")
        bizTradeId = out
        TripContext.bizTradeId = out ?: ""
        onEventPurchase(
            "vip",
            selectedProduct?.orderName ?: "",
            selectedProduct?.id ?: "",
            1,
            if (payMethod == 1) "wechat" else "alipay", "¥", true, (selectedProduct?.amount?.toInt() ?: 0),""
        )
        queryPayResult(out)
    }

    /**
     * Only logs and releases the WeChatPay callback.
     */
    override fun waitConfirm(out: String?, id: String?) {
        DrivingLog.d("vip_", "waitConfirm,bizTradeId:${out},$payMethod")
        WeChatPay.destroyCallback()
    }

    /**
     * Dialog, bus subscription and payment callback are released before super.onDestroy, and
     * VipManager is told afterwards.
     */
    override fun onDestroy() {
        couponDialog?.dismiss()
        couponDialog = null
        RxNPBusUtils.unRegister(this)
        WeChatPay.destroyCallback()
        super.onDestroy()
        VipManager.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the key that initView reads back.
        outState.putLongArray("selected_coupon_ids", selectedCouponIds.toLongArray())
        super.onSaveInstanceState(outState)
    }
}

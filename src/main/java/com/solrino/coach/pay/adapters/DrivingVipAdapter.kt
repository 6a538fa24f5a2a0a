/*
 * Builds the membership purchase page as one multi-type list, where convert sends each
 * DrivingVipBean row to a binder chosen by its view type. The plan row nests a PayAdapter for the
 * plans and an EquityAdapter for the benefits strip. Tapping a plan rewrites the selection flags,
 * reports the chosen Product through the bound ProductSelectListener and redraws the plans. Coupon
 * state set by the host (selectedCoupons, couponSummary) is read only when a row binds, so the
 * host must refresh the affected rows after changing it. Payment-method and footer taps are raised
 * as item-child clicks for the host to handle.
 */
package com.solrino.coach.pay.adapters

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.ProductSelectListener

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.dallatra.com.widget.SpacesItemDecoration
import com.solrino.coach.model.UsableCoupon
import com.gyf.cactus.core.bean.CouponBean
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingVipBean
import com.gyf.cactus.core.net.driving.bean.Product

class DrivingVipAdapter : BaseMultiItemQuickAdapter<DrivingVipBean, BaseViewHolder>(mutableListOf()) {
    init {
        // The type numbers here must match the item type each DrivingVipBean reports, since
        // convert switches on the same numbers: 0 header, 1 plans, 2 payment methods, 3 footer
        // links, 4 coupon entry.
        addItemType(0, R.layout.item_vip_header)
        addItemType(1, R.layout.item_vip_product)
        addItemType(2, R.layout.item_vip_pay)
        addItemType(3, R.layout.item_vip_other)
        addItemType(4, R.layout.item_vip_coupons)
    }

    private var productListener: ProductSelectListener? = null
    /**
     * Handed to each new PayAdapter when the plan row binds, so a changed coupon list only shows
     * after that row is rebound.
     */
    var selectedCoupons: List<UsableCoupon> = emptyList()
    /**
     * Text of the coupon row, which starts as a loading placeholder and is read only when a type 4
     * row binds.
     */
    var couponSummary: String = "加载中…"
    /** 优惠券条目点击回调 */
    var onCouponsClick: (() -> Unit)? = null
    fun bindProductListener(listener: ProductSelectListener?) {
        this.productListener = listener
    }

    var couponBean: CouponBean? = null

    override fun convert(
        holder: BaseViewHolder,
        item: DrivingVipBean?
    ) {
        when (holder.itemViewType) {
            0 -> bindHeaderItem(holder, item)
            1 -> bindProductItem(holder, item)
            2 -> bindPayItem(holder, item)
            3 -> bindOtherItem(holder, item)
            4 -> {
                holder.setText(R.id.coupon_summary, couponSummary)
                // The whole row is the tap target, and the callback is looked up at tap time, so
                // assigning onCouponsClick after binding still works; a null callback makes the
                // tap do nothing.
                holder.itemView.setOnClickListener {
                    onCouponsClick?.invoke()
                }
            }
            else -> {}
        }
    }

    private fun bindHeaderItem(holder: BaseViewHolder, item: DrivingVipBean?) {
        // Without userInfo nothing is set, so a reused header keeps its earlier avatar and texts.
        item?.userInfo?.let { userInfo ->
            Glide.with(mContext)
                .load(userInfo.avatar)
                .placeholder(R.mipmap.ic_avatar_default)
                .into(holder.getView<ImageView>(R.id.iv_header))
            holder.setText(R.id.tv_nickname, userInfo.nickName)
            // The status line depends only on MainManager.isVip(), not on anything in the bean.
            holder.setText(
                R.id.tv_expire_date, if (MainManager.isVip()) {
                    "会员"
                } else {
                    "开通会员，享受服务～"
                }
            )
        }

    }

    private fun bindProductItem(holder: BaseViewHolder, item: DrivingVipBean?) {
        item?.productBean?.let { productBean ->
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_product)
            val recyclerView2 = holder.getView<RecyclerView>(R.id.rv_product_equity)
            // A fresh PayAdapter is built on every bind, with no CouponBean and the coupon list
            // current at that moment.
            val adapter = PayAdapter(null, selectedCoupons).apply {
                recyclerView.layoutManager = LinearLayoutManager(mContext)
                recyclerView.adapter = this
                setNewData(productBean.records)
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.root_pay) {
                        val mutableList = mutableListOf<Product>()
                        var selectedProduct: Product? = null
                        // Example: tapping position 2 of three plans leaves isSelected false,
                        // false, true, so exactly one plan is selected; entries that are not a
                        // Product are left out of the rebuilt list.
                        adapter.data.forEachIndexed { index, any ->
                            if (any is Product) {
                                any.isSelected = index == position
                                if (any.isSelected) {
                                    selectedProduct = any
                                }
                                mutableList.add(any)
                            }
                        }
                        // The listener receives the plan after its flag is set and before the list
                        // is redrawn.
                        if (selectedProduct != null) {
                            productListener?.onProductSelected(selectedProduct!!)
                        }
                        // Rebinding makes PayAdapter recompute prices, so coupons now apply to the
                        // newly selected type 1 plan and are dropped from the deselected one.
                        this.setNewData(mutableList)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            val equityAdapter = EquityAdapter()
            // The holder may be reused, so the 16 dp spacing is added only once; adding it on
            // every bind would widen the gaps each time.
            if (recyclerView2.itemDecorationCount == 0) {
                val decoration = SpacesItemDecoration(DensityUtils.dip2px(mContext, 16.0))
                recyclerView2.addItemDecoration(decoration)
            }
            recyclerView2.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false)
            recyclerView2.adapter = equityAdapter
            equityAdapter.setNewData(productBean.equities)
        }
    }

    private fun bindPayItem(holder: BaseViewHolder, item: DrivingVipBean?) {
        item?.productBean?.let { productBean ->
            val cbAlipay = holder.getView<AppCompatImageView>(R.id.cb_alipay)
            val cbWechat = holder.getView<AppCompatImageView>(R.id.cb_wechat)
            // These are null when payWayList is missing, and null is treated differently from
            // false in the visibility checks below.
            val containsAlipay = item?.productBean?.payWayList?.contains(1)
            val containsWechat = item?.productBean?.payWayList?.contains(2)
            // 未返回支付方式列表时默认显示
            holder.setGone(R.id.cl_alipay, containsAlipay != false)
            holder.setGone(R.id.cl_wechat, containsWechat != false)
            // payMethod 1 checks Alipay, 2 checks WeChat, and any other value leaves both
            // unchecked.
            if (productBean.payMethod == 2) {
                cbAlipay.setImageResource(R.mipmap.ic_pay_default)
                cbWechat.setImageResource(R.mipmap.ic_pay_checked)
            } else if (productBean.payMethod == 1) {
                cbAlipay.setImageResource(R.mipmap.ic_pay_checked)
                cbWechat.setImageResource(R.mipmap.ic_pay_default)
            } else {
                cbAlipay.setImageResource(R.mipmap.ic_pay_default)
                cbWechat.setImageResource(R.mipmap.ic_pay_default)
            }
            // Taps on either method go to the item-child click listener set by the host; this
            // adapter never changes payMethod itself.
            holder.addOnClickListener(R.id.cl_alipay,R.id.cl_wechat)
        }
    }

    private fun bindOtherItem(holder: BaseViewHolder, item: DrivingVipBean?) {
        // Footer taps likewise go to the host's item-child click listener.
        holder.addOnClickListener(R.id.view_vip_record,R.id.view_contact)
    }
}

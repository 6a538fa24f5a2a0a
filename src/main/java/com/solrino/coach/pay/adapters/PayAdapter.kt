/*
 * Draws the membership plans as a single-layout list, one row per Product, with its title, price
 * line and selected look. The price is recomputed on every bind from amount through CouponService.
 * Coupons apply only to the selected plan of type 1, so a selection change in the outer adapter,
 * followed by a redraw, is what moves the discount. Taps on a row's root are raised as item-child
 * clicks for the owner to handle.
 */
package com.solrino.coach.pay.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.CountdownTimer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.manager.VipManager
import com.solrino.coach.model.CouponService
import com.solrino.coach.model.UsableCoupon
import com.gyf.cactus.core.bean.CouponBean
import com.gyf.cactus.core.net.driving.bean.Product
import com.velviren.core.ext.gone
import com.velviren.stepcounter.utils.RxNPBusUtils

import java.math.BigDecimal

class PayAdapter(val couponBean: CouponBean?,
    val coupons: List<UsableCoupon> = emptyList()
) :
    BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_pay_product) {
    var countDownTimer: CountdownTimer? = null
    override fun convert(holder: BaseViewHolder, item: Product?) {
        item?.let { product ->
            val tvTime= holder.getView<View>(R.id.tv_time)
            val tvTag=holder.getView<View>(R.id.tv_tag)
            // Both spellings of the lifetime-member wording are shortened to the plain member
            // word, and a null orderName gives an empty title.
            holder.setText(
                R.id.tv_desc,
                product.orderName?.replace("终生会员", "会员")
                    ?.replace("终身会员", "会员") ?: ""
            )
            // The timer and tag views are hidden on every bind, so reused rows never carry them
            // over.
            tvTime.gone()
            tvTag.gone()
            // A missing amount counts as 0.0, so the row still gets a price.
            val originAmount = BigDecimal.valueOf(product.amount ?: 0.0)
            // Example: an unselected type 1 plan, or a plan of any other type, passes an empty
            // coupon list and shows its full amount.
            val payable = CouponService.money(
                CouponService.payable(
                    originAmount,
                    if (product.type == 1 && product.isSelected) coupons else emptyList()
                )
            )
            if (product.type != 1) {
                // Other types prefer the server's extraContext text and fall back to the computed
                // price.
                holder.setText(R.id.tv_amount, product.extraContext ?: "$payable")
            } else {
                // Type 1 always shows the first-year price followed by the fixed renewal note.
                val yearPriceText = "${payable}元首年"
                val afterRenewal = "，首年到期后0元/年"
                holder.setText(R.id.tv_amount, "$yearPriceText$afterRenewal")
            }
            holder.setText(R.id.tv_per_day, "")

            val ivStatus = holder.getView<AppCompatImageView>(R.id.iv_status)
            if (product.isSelected) {
                ivStatus.setImageResource(R.mipmap.ic_pay_checked)
                holder.setBackgroundRes(R.id.root_pay, R.drawable.shape_pay_selected)
            } else {
                ivStatus.setImageResource(R.mipmap.ic_pay_default)
                holder.setBackgroundRes(R.id.root_pay, R.drawable.shape_pay_default)
            }
        }
        // Registered even when item is null, so every row forwards root_pay taps.
        holder.addOnClickListener(R.id.root_pay)
    }


    private fun startCountDown(holder: BaseViewHolder, product: Product, durationMillis: Long) {
        if (countDownTimer == null || countDownTimer?.isRunning() != true || couponBean == null) {
            countDownTimer = VipManager.countDownMap.getOrPut(holder.itemView.id) {
                CountdownTimer(
                    totalTimeMillis = durationMillis,
                    onTick = { timeFormatted ->
                        DrivingLog.d("did_coach", "grandTime:" + couponBean?.grantTime + ",timeFormatted:" + timeFormatted)
                        holder.setText(R.id.tv_time, "${timeFormatted}后失效")
                    },
                    onFinish = {
                        RxNPBusUtils.send("COUPON_EXPIRE")

                        holder.setText(R.id.tv_amount, "${product.extraContext}")
                        holder.setGone(R.id.tv_tag,false)
                        holder.setGone(R.id.tv_time,false)
                        VipManager.countDownMap.remove(holder.itemView.id )
                    }
                )
            }
            if (countDownTimer?.isRunning() != true) {
                countDownTimer?.start()
            }
        }
    }

    /**
     * Stops the timer held in countDownTimer if one exists, and does nothing when it is null.
     */
    fun onDestroy() {
        countDownTimer?.stop()
    }
}

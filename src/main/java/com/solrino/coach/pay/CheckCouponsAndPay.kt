package com.solrino.coach.pay

import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.model.CouponService
import com.solrino.coach.model.PaymentOrderPolicy
import com.solrino.coach.model.PointService
import com.solrino.coach.model.UsableCoupon
import com.gyf.cactus.core.net.driving.bean.Product

import java.util.concurrent.CancellationException

internal suspend fun checkCouponsAndPay(
    selectedCoupons: List<UsableCoupon>,
    activity: VipActivity,
    payWay: Int,
    product: Product?,
) {
    try {
        // With no coupons chosen, the server re-check is skipped and payment goes ahead with an
        // empty id list.
        if (selectedCoupons.isNotEmpty()) {
            // Only usable coupons, one per id, replace the activity's list.
            val currentUsable = PointService.requireData(CouponService.api.usable())
                .filter(UsableCoupon::usable)
                .distinctBy(UsableCoupon::id)
            activity.coupons = currentUsable
            // Drops selected ids that are no longer usable, so the comparison below sees the
            // current state.
            activity.selectedCouponIds.retainAll(currentUsable.map(UsableCoupon::id).toSet())
            // A changed discount returns before payment, so the user must confirm the new price
            // first.
            if (!PaymentOrderPolicy.sameDiscount(selectedCoupons, activity.selectedCoupons)) {
                activity.setLoading()
                activity.toast("优惠券状态已变化，请确认最新价格后重试")
                return
            }
        }
        activity.userViewModel.makePayStrategy(
            payWay,
            product!!.id.toString(),
            selectedCoupons.map(UsableCoupon::id)
        )
    } catch (error: CancellationException) {
        // Cancellation is rethrown so it is not shown as an error toast.
        throw error
    } catch (error: Exception) {
        activity.setLoading()
        activity.toast(error.message ?: "优惠券校验失败，请重试")
    }
}

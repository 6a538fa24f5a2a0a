/*
 * Chooses the footer text and the empty-state flag for a paged coupon list from its load flags and
 * counts.
 */
package com.solrino.coach.model

import com.velviren.core.R

data class CouponListFooterState(
    val textRes: Int,
    val showEmpty: Boolean,
) {
    companion object {
        fun resolve(
            loaded: Boolean,
            loading: Boolean,
            reset: Boolean,
            failed: Boolean,
            count: Int,
            total: Long,
        ): CouponListFooterState {
            // A reset after a first load counts as refreshing, so the loading and retry footers
            // are skipped and the existing list keeps its normal footer. For example, loaded with
            // count 20 and total 20 gives no-more-data.
            val refreshing = loaded && reset
            if (loading && !refreshing) return CouponListFooterState(R.string.common_list_loading, false)
            if (failed && !refreshing) return CouponListFooterState(R.string.common_list_retry, false)
            return CouponListFooterState(
                textRes = if (loaded && count >= total) R.string.common_no_more_data else R.string.common_list_load_more,
                showEmpty = loaded && count == 0,
            )
        }
    }
}

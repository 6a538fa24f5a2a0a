/*
 * Retry handler for the error status layout: it shows the progress dialog and requests products
 * again.
 */
package com.solrino.coach.pay

import com.solrino.coach.widget.status.StatusLayout

class RetryListener(val activity: VipActivity):StatusLayout.OnRetryListener{
    override fun onRetry(status: StatusLayout) {
        activity.showPD()
        activity.userViewModel.getProducts()
    }
}

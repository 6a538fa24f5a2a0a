/*
 * Retry callback for the status layout. It switches the fragment back to its loading view before
 * reloadData runs, so a retry starts from the loading state.
 */
package com.solrino.coach.fragments

import com.solrino.coach.widget.status.StatusLayout

class RetryLoadHandler(
    private val fragment: RouteFragment
) : StatusLayout.OnRetryListener {

    override fun onRetry(layout: StatusLayout) {
        fragment.showLoading()
        fragment.reloadData()
    }
}

package com.solrino.coach.fragments

/**
 * Suspends until the flow completes or the calling coroutine is cancelled.
 */
suspend fun collectCircleInfo(fragment: CircleFragment) {
    fragment.viewModel.circleAllInfoModel.flow.collect(CircleFragment.CircleInfoCollector(fragment))
}

/*
 * Suspends the caller while the fragment's circle info flow is collected.
 */
package com.solrino.coach.fragments

suspend fun collectCircleInfo(fragment: CircleFragment) {
    fragment.circleViewModel.circleAllInfoModel.flow.collect(CircleInfoUpdateCollector(fragment))
}

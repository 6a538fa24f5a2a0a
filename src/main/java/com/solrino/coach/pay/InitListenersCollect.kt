/*
 * Feeds the view model's product updates into a ProductCollector.
 */
package com.solrino.coach.pay

internal suspend fun initListenersCollect(activity: VipActivity) {
    activity.userViewModel.productModel.flow.collect(ProductCollector(activity))
}

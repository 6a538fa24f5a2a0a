/*
 * Builds the VIP page list from a loaded ProductBean. With a network connection and data, it
 * selects the first record and the first pay way, adds four rows and refreshes pay state;
 * otherwise it shows an error view whose retry requests products again.
 */
package com.solrino.coach.pay

import com.solrino.coach.utils.NetWorkUtils
import com.gyf.cactus.core.net.driving.bean.DrivingVipBean
import com.gyf.cactus.core.net.driving.bean.ProductBean

import kotlinx.coroutines.flow.FlowCollector

class ProductCollector(val activity: VipActivity):FlowCollector<ProductBean?>{
    override suspend fun emit(value: ProductBean?) {
        activity.dismissPD()
        val vipList = ArrayList<DrivingVipBean>()
        if (NetWorkUtils.isNetworkAvailable() && value != null) {
            activity.showComplete()
            val infoBean = DrivingVipBean()
            // Records may be null or empty, which leaves selectedProduct null and nothing marked
            // selected.
            val defaultProduct = value.records?.firstOrNull()
            val payList = value.payWayList
            activity.selectedProduct = defaultProduct
            defaultProduct?.isSelected = true
            infoBean.productBean = value
            // Rows are added with viewType 1, 2, 4 and 3, in that order, and rows 1 and 2 share
            // the same ProductBean.
            infoBean.viewType = 1
            vipList.add(infoBean)
            val productBean = DrivingVipBean()
            productBean.productBean = value
            productBean.viewType = 2
            // payMethod stays unchanged when payWayList is null or empty.
            if (!payList.isNullOrEmpty()) {
                activity.payMethod = payList.first()
                productBean.productBean?.payMethod = payList.first()
            }
            vipList.add(productBean)
            val privacyBean = DrivingVipBean()
            privacyBean.viewType = 4
            vipList.add(privacyBean)
            val problemBean = DrivingVipBean()
            problemBean.viewType = 3
            vipList.add(problemBean)
            activity.refreshPayState(defaultProduct)
            activity.mAdapter.setNewData(vipList)
        } else {
            activity.showError(RetryListener(activity))
        }
    }
}

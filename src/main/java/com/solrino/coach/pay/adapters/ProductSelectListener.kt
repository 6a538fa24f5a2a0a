package com.solrino.coach.pay.adapters

import com.gyf.cactus.core.net.driving.bean.Product

/** Told by DrivingVipAdapter which product the user tapped in the product row. */
interface ProductSelectListener {
    fun onProductSelected(product: Product?)
}

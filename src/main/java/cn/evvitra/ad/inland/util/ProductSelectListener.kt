package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.net.driving.bean.Product

/** The VIP product list reports the product the user tapped. */
interface ProductSelectListener {
    fun onProductSelected(product: Product?)
}

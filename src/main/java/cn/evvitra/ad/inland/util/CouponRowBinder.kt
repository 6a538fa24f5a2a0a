/*
 * Binds one coupon row from plain values. The three text fields are formatted through
 * CouponService. The row then shows exactly one of two views: the loaded image when an address is
 * given, or the amount as a yen label when it is not.
 */
package cn.evvitra.ad.inland.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.dallatra.com.R
import com.bumptech.glide.Glide
import com.solrino.coach.model.CouponService
import java.math.BigDecimal

/** Fills a coupon row (item_coupon_choice): name, grant date, expiry, and the picture or, without one, the amount. */
object CouponRowBinder {
    @JvmStatic
    fun bind(row: View, name: String, amount: BigDecimal, imgUrl: String?, expireTime: String?, grantTime: String?) {
        row.findViewById<TextView>(R.id.coupon_name).text = name
        row.findViewById<TextView>(R.id.coupon_date).text = CouponService.displayTime(grantTime)
        row.findViewById<TextView>(R.id.coupon_expiry).text = CouponService.expiry(expireTime)
        val fallback = row.findViewById<TextView>(R.id.coupon_fallback)
        val image = row.findViewById<ImageView>(R.id.coupon_image)
        // A null, empty or whitespace-only address counts as missing. The amount label is filled
        // even when it is hidden, and the two visibility lines always disagree, so only one of the
        // views shows.
        fallback.isVisible = imgUrl.isNullOrBlank()
        fallback.text = "¥${CouponService.money(amount)}"
        image.isVisible = !imgUrl.isNullOrBlank()
        // No load starts without an address, so the image view keeps whatever it last showed.
        if (!imgUrl.isNullOrBlank()) Glide.with(image).load(imgUrl).into(image)
    }
}

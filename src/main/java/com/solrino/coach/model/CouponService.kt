/*
 * Gives coupon screens a lazily built API client and helpers for them. The helpers parse server
 * time strings, format times, money and expiry labels, and compute the amount payable after usable
 * coupons.
 */
package com.solrino.coach.model

import cn.evvitra.ad.inland.util.ApiClientManager

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CouponService {

    val api: CouponApi by lazy {
        ApiClientManager.buildRetrofit("/love-ddt/").create(CouponApi::class.java)
    }

    fun parseTime(time: String?): Long? {
        val value = time?.trim()?.takeIf(String::isNotEmpty) ?: return null
        val formats = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd",
        )
        formats.forEach { pattern ->
            val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            val position = ParsePosition(0)
            val parsed = format.parse(value, position)
            // A pattern matches only if it consumes the whole string. Strict parsing plus this
            // index check rejects partial matches, such as reading only the date part of a
            // datetime.
            if (parsed != null && position.index == value.length) return parsed.time
        }
        return null
    }

    fun displayTime(time: String?): String =
        parseTime(time)?.let { SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(Date(it)) }
            ?: time?.takeIf(String::isNotBlank)
            ?: "—"

    fun expiry(time: String?, now: Long = System.currentTimeMillis()): String {
        if (time.isNullOrBlank()) return "长期有效"
        val expireAt = parseTime(time) ?: return "有效期待确认"
        val diff = expireAt - now
        if (diff <= 0) return "已过期"
        // Rounds up to whole days, so 1 ms left gives 1 day and exactly 86,400,000 ms also gives 1
        // day.
        val days = (diff + 86_400_000L - 1L) / 86_400_000L
        return "剩余${days}天过期"
    }

    /**
     * For example, 3.456 gives 3.46, 2.50 gives 2.5 and 10.00 gives 10.
     */
    fun money(value: BigDecimal): String =
        value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    fun payable(amount: BigDecimal, coupons: List<UsableCoupon>): BigDecimal {
        // A duplicate id counts only once, and unusable coupons are dropped. The result is floored
        // at zero.
        val selected = coupons
            .distinctBy(UsableCoupon::id)
            .filter { it.usable() }
        val reduction = selected.fold(BigDecimal.ZERO) { total, coupon -> total + coupon.amount }
        return (amount - reduction).max(BigDecimal.ZERO)
    }

    /**
     * A blank time means no expiry and counts as valid, while an unparseable time counts as
     * invalid.
     */
    fun valid(time: String?, now: Long = System.currentTimeMillis()): Boolean =
        time.isNullOrBlank() || parseTime(time)?.let { it > now } == true
}

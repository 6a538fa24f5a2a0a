package cn.evvitra.ad.inland.util

import android.content.Context

object DensityUtils {
    /** dp to whole pixels, rounded to the nearest pixel. */
    fun dip2px(context: Context, dpValue: Double): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5).toInt()

    fun getScreenWidth(context: Context): Int = context.screenWidth()
}

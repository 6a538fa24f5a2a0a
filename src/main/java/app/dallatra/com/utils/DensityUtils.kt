package app.dallatra.com.utils

import android.content.Context

/**
 * dp/sp to pixel conversions of the DRA screens, under each name they call.
 */
object DensityUtils {

    fun dp2px(context: Context, dp: Double): Int = (dp * context.resources.displayMetrics.density + 0.5).toInt()

    fun dpToPx(context: Context, dp: Double): Int = dp2px(context, dp)

    fun dipToPx(context: Context, dp: Double): Int = dp2px(context, dp)

    fun convert(context: Context, dp: Double): Int = dp2px(context, dp)

    /** Pixels as a Float, for TextView.textSize. */
    fun sp2px(context: Context, sp: Double): Float = (sp * context.resources.displayMetrics.scaledDensity).toFloat()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun screenWidth(context: Context): Int = getScreenWidth(context)
}

/*
 * Extension functions that set up an ImmersionBarBuilder for one status bar style and apply it
 * with init. One keeps content below a coloured bar; the other lets content draw under a
 * transparent bar.
 */
package cn.evvitra.ad.inland.util

import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import cn.evvitra.ad.inland.util.ImmersionBarHelper.ImmersionBarBuilder
import com.velviren.core.R

/**
 * statusAlpha 不为 0 时使用黑色字体
 * [statusColor]状态栏颜色
 */
fun ImmersionBarBuilder.setStatusColor(@ColorRes statusColor: Int = R.color.color_ffffff,@FloatRange(from = 0.0, to = 1.0) statusAlpha: Float = 0.2f, isFixKey: Boolean = false ) {
    // With alpha 0 the dark-font call is skipped, so the builder's text colour setting stays as it
    // was.
    if (statusAlpha != 0f) {
        statusBarDarkFont(true, statusAlpha)
    }
    if (isFixKey) {
        keyboardEnable(true)
    }
    // init comes last so that every optional setting above is applied.
    this.fitsSystemWindows(true).statusBarColor(statusColor).init()
}


/**
 * 必现黑色字体
 */
fun ImmersionBarBuilder.setStatusTopImmer(@FloatRange(from = 0.0, to = 1.0) statusAlpha: Float = 0.2f) {
    this.statusBarDarkFont(true, statusAlpha)
        .fitsSystemWindows(false)
        .transparentStatusBar().init()
}

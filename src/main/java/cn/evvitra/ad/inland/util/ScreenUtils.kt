/*
 * Extension functions report the default display's width and height in pixels, read through the
 * WindowManager system service; the View and Fragment versions delegate to a Context, so each call
 * fills a fresh DisplayMetrics.
 */
package cn.evvitra.ad.inland.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment

// 使用扩展属性获取WindowManager
val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
//获取屏幕的宽度

fun Context.screenWidth(): Int {
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    return dm.widthPixels
}

//获取屏幕的高度
fun Context.screenHeight(): Int {
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    return dm.heightPixels
}

//获取屏幕的宽度，在view和fragment中可以直接使用
fun View.screenWidth(): Int {
    return context.screenWidth()
}

//获取屏幕的高度，在view和fragment中可以直接使用
fun View.screenHeight(): Int {
    return context.screenHeight()
}

//获取屏幕的宽度，在view和fragment中可以直接使用
fun Fragment.screenWidth(): Int {
    // Width is read through the host activity, and the result is 0 when the fragment has no
    // activity.
    return activity?.screenWidth() ?: 0
}

//获取屏幕的高度，在view和fragment中可以直接使用
fun Fragment.screenHeight(): Int {
    return context?.screenHeight() ?: 0
}

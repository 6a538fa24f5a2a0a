/*
 * View helpers used by layouts and lists: layout constants, center and edge points computed from
 * window location plus measured size, forced measurement, visibility switching, soft keyboard
 * control, and a RecyclerView smooth scroll that centers its target. Visibility helpers accept
 * null views and do nothing for them; gone, invisible and visible write the visibility only when
 * it changes. The geometry helpers read measured sizes, so they give meaningful numbers only after
 * a measure pass.
 */
package com.velviren.core.ext

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT

const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Window coordinates, not screen ones: a view at (100, 200) measuring 50x30 gives (125, 230).
 */
fun bottomCenterInScreen(view: View?): Point {
    view ?: return Point()
    val location = intArrayOf(0, 0)
    view.getLocationInWindow(location)
    val height = view.measuredHeight
    val width = view.measuredWidth
    val centerX = location[0] + width / 2
    val finalHeight = location[1] + height
    return Point(centerX, finalHeight)
}

/**
 * 计算textview需要的高度
 * @param width TextView width
 * @return TextView Height
 */
fun AppCompatTextView.calculateHeight(width: Int = 0): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val display = windowManager.defaultDisplay // 获取屏幕宽、高用
    val screenSize = Point()
    display.getSize(screenSize)

    val widthMeasureSpec = if (width == 0) {
        View.MeasureSpec.makeMeasureSpec(screenSize.x, View.MeasureSpec.AT_MOST)
    } else {
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
    }
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    requestLayout()
    // Measuring here overwrites the view's measured size until the next layout pass.
    measure(widthMeasureSpec, heightMeasureSpec)

    return measuredHeight
}

/**
 * Like bottomCenterInScreen but returns the vertical center, again in window coordinates.
 */
fun centerInScreen(view: View?): Point {
    view ?: return Point()
    val location = intArrayOf(0, 0)
    view.getLocationInWindow(location)
    val height = view.measuredHeight
    val width = view.measuredWidth
    val centerX = location[0] + width / 2
    val centerY = location[1] + height / 2
    return Point(centerX, centerY)
}

fun <T : View> RecyclerView.ViewHolder.findView(id: Int): T =
    itemView.findViewById(id)

fun RecyclerView.ViewHolder.getColor(id: Int): Int =
    ContextCompat.getColor(itemView.context, id)

fun RecyclerView.ViewHolder.getDrawable(id: Int): Drawable? =
    ContextCompat.getDrawable(itemView.context, id)

fun RecyclerView.ViewHolder.getString(id: Int): String =
    itemView.context.getString(id)

fun RecyclerView.ViewHolder.getString(id: Int, vararg args: Any): String =
    itemView.context.getString(id, *args)

fun gone(view: View?) {
    view ?: return
    if (view.visibility != View.GONE) view.visibility = View.GONE
}

/**
 * A null block counts as false, so the view is hidden.
 */
fun visibleIf(view: View?, block: (() -> Boolean)?) {
    if (block?.invoke() == true) {
        visible(view)
    } else {
        gone(view)
    }
}

fun invisible(view: View?) {
    view ?: return
    if (view.visibility != View.INVISIBLE) view.visibility = View.INVISIBLE
}

/**
 * 自测量
 *
 * @param view
 */
fun measureSelf(view: View?) {
    view ?: return
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(widthSpec, heightSpec)
}

/**
 * The Point carries top in x and bottom in y, both relative to the parent.
 */
fun positionInParent(view: View?): Point {
    return view?.let {
        Point(view.top, view.bottom)
    } ?: Point()
}

/**
 * ViewGroup 中只显示view
 *
 * @param view 显示的view
 */
fun ViewGroup.replace(view: View) {
    removeAllViews()
    val params = view.layoutParams
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    view.layoutParams = params
    addView(view)
}

/**
 * Only an empty string hides the view; null shows it and clears its text.
 */
infix fun AppCompatTextView?.setTextOrHide(msg: String?) {
    if (msg != null && msg.isEmpty()) {
        this?.let(::gone)
    } else {
        this?.let(::visible)
        this?.text = msg
    }
}

fun show(view: View?, block: () -> Boolean) {
    if (block.invoke()) {
        view?.visibility = View.VISIBLE
    } else {
        view?.visibility = View.GONE
    }
}

fun show(view: View?) = visible(view)

fun hide(view: View?) = gone(view)

fun hideSoftKeyboard(view: View?) {
    view ?: return
    // The safe cast turns a missing service into a no-op, unlike showKeyboard's hard cast.
    val imm = (view.context?.getSystemService(Context.INPUT_METHOD_SERVICE))
            as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun showKeyboard(text: AppCompatEditText?) {
    text ?: return
    // Focus must be possible and taken before showSoftInput, which targets the focused view.
    text.isFocusable = true
    text.isFocusableInTouchMode = true
    text.requestFocus()
    val imm = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(text, 0)
}

fun RecyclerView.smoothScrollToPositionWithSpeed(position: Int, speed: Float = 1f) {
    if (position == RecyclerView.NO_POSITION) return
    val linearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Centers the item in the visible box instead of snapping to an edge: box 0..1000 and
            // view 1200..1300 give 500 - 1250 = -750.
            return (boxStart + (boxEnd - boxStart) / 2) -
                    (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel, so a larger speed makes scrolling slower; at
            // 480 dpi and speed 1 it is about 0.052.
            return 25f / displayMetrics.densityDpi * speed
        }
    }
    linearSmoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(linearSmoothScroller)
}

fun AppCompatTextView?.underline() {
    this?.paint?.apply {
        // Assigning replaces every other paint flag, which is why anti-aliasing is set again next.
        flags = Paint.UNDERLINE_TEXT_FLAG
        isAntiAlias = true
    }
}

/**
 * Returns the top gap in x and the bottom gap in y: a parent of measured height 800 with the view
 * at top 100, bottom 300 gives (100, 500).
 */
fun vGapInParent(view: View?): Point {
    return view?.let {
        // The parent is cast without a check, so a view whose parent is not a View throws here.
        val parent = view.parent as View
        val bottomGap = parent.measuredHeight - it.bottom
        val top = it.top
        Point(top, bottomGap)
    } ?: Point()
}

fun visible(view: View?) {
    view ?: return
    if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
}

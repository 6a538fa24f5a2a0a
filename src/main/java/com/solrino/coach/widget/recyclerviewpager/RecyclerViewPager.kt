package com.solrino.coach.widget.recyclerviewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A horizontal RecyclerView that pages one full-width item at a time, like a ViewPager, and tells
 * its listeners the page changes and when the user swipes on past the last page.
 */
class RecyclerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    interface OnPageChangedListener {
        fun OnPageChanged(oldPosition: Int, newPosition: Int)
        fun OnLast()
    }

    private val listeners = mutableListOf<OnPageChangedListener>()
    private var singlePageFling = true
    /** Part of the width a drag must cover to turn the page. */
    private var triggerOffset = 0.25f
    private var flingFactor = 0.15f
    private var enableScroll = true

    private var currentPosition = 0
    private var downX = 0f
    private var lastUpX = 0f
    private var dragStartPosition = 0

    fun setSinglePageFling(singlePageFling: Boolean) {
        this.singlePageFling = singlePageFling
    }

    fun setTriggerOffset(triggerOffset: Float) {
        this.triggerOffset = triggerOffset
    }

    fun setFlingFactor(flingFactor: Float) {
        this.flingFactor = flingFactor
    }

    fun setEnableScroll(enableScroll: Boolean) {
        this.enableScroll = enableScroll
    }

    fun getCurrentPosition(): Int = currentPosition

    fun addOnPageChangedListener(listener: OnPageChangedListener) {
        listeners.add(listener)
    }

    fun removeOnPageChangedListener(listener: OnPageChangedListener) {
        listeners.remove(listener)
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        changePage(position)
    }

    override fun smoothScrollToPosition(position: Int) {
        super.smoothScrollToPosition(position)
        changePage(position)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return enableScroll && super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return enableScroll && super.onTouchEvent(e)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastUpX = ev.x
                dragStartPosition = currentPosition
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> lastUpX = ev.x
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val count = adapter?.itemCount ?: 0
        if (count == 0) return false
        val velocity = (velocityX * flingFactor).toInt()
        val step = if (singlePageFling) 1 else maxOf(1, abs(velocity) / maxOf(width, 1))
        val target = when {
            velocity > 0 -> dragStartPosition + step
            velocity < 0 -> dragStartPosition - step
            else -> dragStartPosition
        }
        settle(target, velocity > 0)
        return true
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            val layout = layoutManager as? LinearLayoutManager ?: return
            val first = layout.findFirstVisibleItemPosition()
            val view = layout.findViewByPosition(first) ?: return
            if (view.left == 0) {
                changePage(first)
                return
            }
            // A drag that ended without a fling: turn the page once it covered triggerOffset.
            val dragged = downX - lastUpX
            val target = when {
                dragged > width * triggerOffset -> dragStartPosition + 1
                dragged < -width * triggerOffset -> dragStartPosition - 1
                else -> dragStartPosition
            }
            settle(target, dragged > 0)
        }
    }

    private fun settle(target: Int, forward: Boolean) {
        val count = adapter?.itemCount ?: 0
        if (count == 0) return
        if (forward && target > count - 1 && dragStartPosition == count - 1) {
            listeners.toList().forEach { it.OnLast() }
        }
        smoothScrollToPosition(target.coerceIn(0, count - 1))
    }

    private fun changePage(position: Int) {
        if (position == currentPosition || position < 0) return
        val old = currentPosition
        currentPosition = position
        listeners.toList().forEach { it.OnPageChanged(old, position) }
    }
}

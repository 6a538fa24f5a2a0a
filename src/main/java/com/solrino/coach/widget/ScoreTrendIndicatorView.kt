package com.solrino.coach.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnEnd
import app.dallatra.com.databinding.LayoutScoreTrendIndicatorBinding

/**
 * The score trend period tabs: 0 last 7 days, 1 last month, 2 last half year, 3 last year. A slider
 * moves under the chosen tab, and the listener hears the choice when it arrives.
 */
class ScoreTrendIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface NavigationListener {
        fun onNavigationItemSelected(itemId: Int)
    }

    private val binding = LayoutScoreTrendIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabs: List<AppCompatTextView> = listOf(
        binding.btnScoreLast7,
        binding.btnScoreLastMonth,
        binding.btnScoreLastSelfYear,
        binding.btnScoreLastYear
    )
    private var listener: NavigationListener? = null
    /** -1 until a tab is tapped, so the first tap always takes effect. */
    private var selectedItem = -1
    private var slide: ValueAnimator? = null

    init {
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { select(index) } }
    }

    fun setOnNavigationItemSelectedListener(listener: NavigationListener) {
        this.listener = listener
    }

    private fun select(index: Int) {
        if (index == selectedItem) return
        selectedItem = index
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(if (i == index) Color.BLACK else Color.parseColor("#99FFFFFF"))
            tab.typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        val target = tabs[index]
        val targetX = target.x + (target.width - binding.slider.width) / 2f
        // A slide still running is stopped without telling the listener of its abandoned tab.
        slide?.removeAllListeners()
        slide?.cancel()
        slide = ValueAnimator.ofFloat(binding.slider.translationX, targetX).apply {
            duration = 200
            addUpdateListener { binding.slider.translationX = it.animatedValue as Float }
            doOnEnd { listener?.onNavigationItemSelected(index) }
            start()
        }
    }
}

/*
 * Builds a vertical column of y-axis labels from maxValue down to 0 in steps of step, spaced to
 * fill the measured height. Every rebuild removes all children and adds them again. Labels are
 * rebuilt on a size change, and by setMaxAndStep or invalidateLabels through a one-shot global
 * layout listener. Assigning maxValue or step directly does not relabel until one of those
 * happens.
 */
package com.solrino.coach.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.DrivingLog

class YAxisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Together with step, this gives maxValue / step + 1 labels; the defaults 100 and 20 give six
     * labels, 100, 80 and so on down to 0.
     */
    var maxValue = 100

    var step = 20

    var labelTextSizeSp = 12f

    init {
        orientation = VERTICAL
        gravity = Gravity.END or Gravity.BOTTOM
    }

    private fun generateLabels() {
        removeAllViews()
        // The division is integer division and step must be non-zero. For example max 90 with step
        // 20 gives 5 labels, the top one 80.
        val labelCount = maxValue / step + 1
        // One label (for example max below step) or a height not yet measured skips the build; the
        // one-label skip also keeps the divisor below above zero.
        if (labelCount <= 1 || measuredHeight == 0) {
            DrivingLog.d(
                "YAxisView",
                "generateLabels skipped. measuredHeight: $measuredHeight, labelCount: $labelCount"
            )
            return
        }
        val totalHeight = measuredHeight

        // Each label is given 16dp, and the rest of the height is split evenly over the labelCount
        // - 1 gaps. At density 2 with 400px and six labels: 192px for labels, 208px left, 41px per
        // gap.
        val totalLabelHeight = DensityUtils.dip2px(context, 16.0) * labelCount
        val availableHeight = totalHeight - totalLabelHeight

        val bottomMargin =
            if (availableHeight > 0) availableHeight / (labelCount - 1) else 0

        // Labels are added from the top, so the highest value goes in first.
        for (i in labelCount - 1 downTo 0) {
            val value = i * step

            val labelContainer = LinearLayout(context).apply {
                orientation = VERTICAL
                val lp = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The 0 label gets no margin, so it sits on the bottom edge.
                if (i != 0) {
                    lp.bottomMargin = bottomMargin
                }
                layoutParams = lp
            }

            val textView = TextView(context).apply {
                text = value.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSizeSp)
                gravity = Gravity.END or Gravity.BOTTOM
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                )
            }

            labelContainer.addView(textView)
            addView(labelContainer)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        DrivingLog.d("YAxisView", "onSizeChanged,w:$w,h:$h")
        // Zero height skips the rebuild here; generateLabels would skip it anyway.
        if (h > 0) {
            generateLabels()
        }
    }

    fun setMaxAndStep(max: Int, step: Int) {
        this.maxValue = max
        this.step = step
        // Waits for a layout with positive height, then unregisters. Until then the listener runs
        // on every layout pass; one is requested, so a view already laid out relabels too.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredHeight > 0) {
                    generateLabels()
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        requestLayout()
    }

    /**
     * Uses the same one-shot wait as setMaxAndStep without changing any values. Each call adds its
     * own listener, and each one rebuilds once.
     */
    fun invalidateLabels() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredHeight > 0) {
                    generateLabels()
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        requestLayout()
    }
}

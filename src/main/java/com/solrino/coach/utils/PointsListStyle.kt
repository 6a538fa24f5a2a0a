package com.solrino.coach.utils

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The filter tabs and the row text styles of the points list (views built in code). */
object PointsListStyle {
    /** One tab per label in [container]; the [selected] one is bold and dark; a tap passes its index to [onSelect]. */
    fun renderTabs(container: LinearLayout, labels: List<String>, selected: Int, onSelect: (Int) -> Unit) {
        container.removeAllViews()
        val padding = (12 * container.resources.displayMetrics.density).toInt()
        labels.forEachIndexed { index, label ->
            container.addView(TextView(container.context).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextColor(if (index == selected) Color.BLACK else Color.GRAY)
                typeface = if (index == selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setOnClickListener { onSelect(index) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun title(view: TextView) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        view.typeface = Typeface.DEFAULT_BOLD
    }

    fun description(view: TextView) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    }
}

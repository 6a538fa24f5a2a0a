/*
 * Draws a bar chart straight onto the canvas from the rankDTOS list of the bean passed to setData,
 * which stores it and calls invalidate to trigger onDraw. The width is split into equal slots, one
 * per rank, and each bar is half a slot wide and centred in its slot.
 */
package app.dallatra.com.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.dallatra.com.bean.dra.DRACompanyBean

/** The company ranking header: one bar per driver, its height the driver's score out of 100, name below. */
class DRABarChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#0C5D62") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        // Scaled by scaledDensity, so 12 acts as sp and follows the user's font size setting.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var data: DRACompanyBean? = null

    fun setData(bean: DRACompanyBean) {
        data = bean
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before setData, or when the list is null or empty.
        val ranks = data?.rankDTOS ?: return
        if (ranks.isEmpty()) return
        val slot = width.toFloat() / ranks.size
        val textHeight = textPaint.textSize * 1.5f
        // One text band of 1.5 text heights is kept above the bars for scores and one below for
        // names; height 300 with textSize 36 gives bands of 54 and a chart of 192.
        val chartHeight = height - 2 * textHeight
        ranks.forEachIndexed { index, rank ->
            val score = (rank.score ?: 0.0).coerceIn(0.0, 100.0).toFloat()
            val centerX = slot * index + slot / 2
            // A score of 75 puts the bar top a quarter of the way down the chart: 54 + 192 × 0.25
            // = 102.
            val top = textHeight + chartHeight * (1 - score / 100f)
            canvas.drawRect(centerX - slot / 4, top, centerX + slot / 4, textHeight + chartHeight, barPaint)
            canvas.drawText(score.toInt().toString(), centerX, top - textPaint.textSize / 3, textPaint)
            canvas.drawText(rank.name ?: "", centerX, height - textHeight / 3, textPaint)
        }
    }
}

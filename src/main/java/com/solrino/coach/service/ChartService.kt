/*
 * Keeps three float series that share one timestamp list and draws them as a line chart on its own
 * View. rightUpdateChart appends one sample to each series and trims old samples, all under a lock
 * on times. onDraw reads the same lists under the same lock, so samples can be added from a thread
 * other than the drawing one. The two setters supply legend titles, axis ranges, captions and
 * colours, and every change ends with postInvalidate.
 */
package com.solrino.coach.service

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.SystemClock
import android.view.View

/**
 * A live line chart of three series for the driving debug screen. Each rightUpdateChart call adds
 * one value per series at the current time (seconds since the first call), entering on the right;
 * once the time passes the x range, the window slides so the newest point stays at the right edge
 * and older points leave on the left. The y range is fixed by setXYMultipleSeriesRenderer.
 */
class ChartService(context: Context) {

    /**
     * Legend labels, all empty until setXYMultipleSeriesDataset is called.
     */
    private val titles = arrayOf("", "", "")
    /**
     * Seconds since the first sample; values[s][i] belongs to times[i], so all four lists must
     * always grow and shrink together.
     */
    private val times = ArrayList<Float>()
    private val values = Array(3) { ArrayList<Float>() }
    /**
     * -1 until the first sample arrives, then that sample's elapsedRealtime.
     */
    private var startTime = -1L

    /**
     * Sliding only uses the span xMax - xMin, while xMax also sets the right edge until the data
     * passes it.
     */
    private var xMin = 0.0
    private var xMax = 10.0
    private var yMin = -1.0
    private var yMax = 1.0
    private var chartTitle = ""
    private var xTitle = ""
    private var yTitle = ""
    private var axesColor = Color.BLACK
    private var labelsColor = Color.BLACK
    private val seriesColors = intArrayOf(Color.BLUE, Color.RED, Color.CYAN)
    private var gridColor = Color.LTGRAY

    /**
     * The view to add to a layout; it draws from this service's fields.
     */
    val graphicalView: View = ChartView(context)

    fun setXYMultipleSeriesDataset(title1: String, title2: String, title3: String) {
        titles[0] = title1
        titles[1] = title2
        titles[2] = title3
    }

    fun setXYMultipleSeriesRenderer(
        xMin: Double, xMax: Double, yMin: Double, yMax: Double,
        chartTitle: String, xTitle: String, yTitle: String,
        axesColor: Int, labelsColor: Int,
        color1: Int, color2: Int, color3: Int,
        gridColor: Int
    ) {
        this.xMin = xMin
        this.xMax = xMax
        this.yMin = yMin
        this.yMax = yMax
        this.chartTitle = chartTitle
        this.xTitle = xTitle
        this.yTitle = yTitle
        this.axesColor = axesColor
        this.labelsColor = labelsColor
        seriesColors[0] = color1
        seriesColors[1] = color2
        seriesColors[2] = color3
        this.gridColor = gridColor
        // postInvalidate queues a redraw, so the setter can be called off the main thread.
        graphicalView.postInvalidate()
    }

    fun rightUpdateChart(value1: Float, value2: Float, value3: Float) {
        synchronized(times) {
            val now = SystemClock.elapsedRealtime()
            // The first sample defines time 0.
            if (startTime < 0) startTime = now
            // Example: a sample 2500 ms after the first one gets time 2.5.
            val time = (now - startTime) / 1000f
            times.add(time)
            values[0].add(value1)
            values[1].add(value2)
            values[2].add(value3)
            // Example: span 10 and time 23.0 give oldest 13.0.
            val oldest = time - (xMax - xMin).toFloat()
            // Removes the head only while the second sample is also older than oldest, so one
            // point before the window survives and the line still reaches the left edge; two
            // samples are always kept.
            while (times.size > 2 && times[1] < oldest) {
                times.removeAt(0)
                // Removing from every series keeps the indexes aligned with times.
                values.forEach { it.removeAt(0) }
            }
        }
        graphicalView.postInvalidate()
    }

    private inner class ChartView(context: Context) : View(context) {

        private val density = resources.displayMetrics.density
        private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1.5f * density
        }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11f * density }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val text = textPaint.textSize
            // Margins scale with the text size: four text heights on the left for the y labels,
            // 2.5 above for the title and 2.5 below for the x labels.
            val left = text * 4
            val top = text * 2.5f
            val right = width - text
            val bottom = height - text * 2.5f
            // A view too small for the margins draws nothing.
            if (right <= left || bottom <= top) return

            synchronized(times) {
                val range = (xMax - xMin).toFloat()
                // The window stays at [xMax - span, xMax] until the newest time passes xMax, then
                // ends at the newest time. Example: xMin 0, xMax 10 and newest 23 give a window
                // from 13 to 23.
                val windowEnd = maxOf(xMax.toFloat(), times.lastOrNull() ?: 0f)
                val windowStart = windowEnd - range
                // Linear map from time to pixels: windowStart lands on left and windowEnd on
                // right.
                fun x(t: Float) = left + (t - windowStart) / range * (right - left)
                // yMax maps to top and yMin to bottom; values outside that range land in the
                // margins and are cut off by the clip below.
                fun y(v: Float) = bottom - ((v - yMin) / (yMax - yMin)).toFloat() * (bottom - top)

                linePaint.color = gridColor
                // Five lines: top, bottom and three evenly spaced between them.
                for (i in 0..4) {
                    val gy = top + (bottom - top) * i / 4
                    canvas.drawLine(left, gy, right, gy, linePaint)
                }
                linePaint.color = axesColor
                canvas.drawLine(left, top, left, bottom, linePaint)
                canvas.drawLine(left, bottom, right, bottom, linePaint)

                textPaint.color = labelsColor
                canvas.drawText(chartTitle, left, text * 1.2f, textPaint)
                canvas.drawText(yTitle, 0f, text * 1.2f, textPaint)
                canvas.drawText(String.format("%.2f", yMax), 0f, top + text / 2, textPaint)
                canvas.drawText(String.format("%.2f", yMin), 0f, bottom, textPaint)
                canvas.drawText(String.format("%.1f", windowStart), left, bottom + text * 1.2f, textPaint)
                canvas.drawText(String.format("%.1f", windowEnd), right - text * 2, bottom + text * 1.2f, textPaint)
                canvas.drawText(xTitle, (left + right) / 2, height - text * 0.3f, textPaint)

                // The legend starts at the middle, and each title shifts the next one by its
                // measured width plus one text size.
                var legendX = left + (right - left) / 2
                for (s in 0..2) {
                    textPaint.color = seriesColors[s]
                    canvas.drawText(titles[s], legendX, text * 1.2f, textPaint)
                    legendX += textPaint.measureText(titles[s]) + text

                    // With no samples only the legend is drawn.
                    if (times.isEmpty()) continue
                    val path = Path()
                    times.forEachIndexed { i, t ->
                        if (i == 0) path.moveTo(x(t), y(values[s][i])) else path.lineTo(x(t), y(values[s][i]))
                    }
                    linePaint.color = seriesColors[s]
                    canvas.save()
                    // The clip hides the kept point before the window and any out-of-range values
                    // that would spill into the margins.
                    canvas.clipRect(left, top, right, bottom)
                    canvas.drawPath(path, linePaint)
                    canvas.restore()
                }
            }
        }
    }
}

/*
 * Chart marker for bar entries whose data is a ScoreTrend. It shows the score, the trend's detail
 * number and its time, draws a grey vertical guide line at the highlighted point, and places
 * itself at the top of the chart, kept within the chart's width. refreshContent stores the
 * highlighted entry, and a later click on the marker reads that entry to open
 * ScoreTrendDetailActivity with its start and end times. Touches are routed so that the marker
 * itself, rather than its child views, receives the click.
 */
package com.solrino.coach.widget

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.MarkerListener

import com.solrino.coach.activities.ScoreTrendDetailActivity
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.gyf.cactus.core.bean.ScoreTrend

import java.io.Serializable

class HighLightMarkerView(context: Context) : MarkerView(context, R.layout.layout_marker) {


    private val scoreText: TextView = findViewById(R.id.tv_score)
    private val riskText: TextView = findViewById(R.id.tv_risk)
    private val timeText: TextView = findViewById(R.id.tv_time)
    private val rootView: View = findViewById(R.id.root_marker)
    /**
     * Assignable by callers; it is not read anywhere in this class.
     */
    var mListener: MarkerListener? = null
    /**
     * Set by refreshContent and read by the click listener. It stays null until a bar entry has
     * been highlighted.
     */
    private var selectedEntry: BarEntry? = null

        /**
         * The last position passed to draw, kept for callers to read.
         */
        var lastX = 0f
        var lastY = 0f
    private val linePaint= Paint().apply {
        color = Color.GRAY
        strokeWidth = 4f
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    init {
        // Does nothing when no entry has been highlighted or the entry has no data; otherwise the
        // data is cast to ScoreTrend.
        setOnClickListener {
            val data = selectedEntry?.data
            if (null != data) {
                val startTime = (data as ScoreTrend).startTime
                val endTime = data.endTime
                val params: List<Pair<String, Any?>> = listOf("startTime" to startTime, "endTime" to endTime)
                val intent = Intent(context, ScoreTrendDetailActivity::class.java)
                // 按值类型放入 Intent extras
                for ((name, value) in params) {
                    when (value) {
                        is Int -> intent.putExtra(name, value)
                        is Byte -> intent.putExtra(name, value)
                        is Char -> intent.putExtra(name, value)
                        is Short -> intent.putExtra(name, value)
                        is Boolean -> intent.putExtra(name, value)
                        is Long -> intent.putExtra(name, value)
                        is Float -> intent.putExtra(name, value)
                        is Double -> intent.putExtra(name, value)
                        is String -> intent.putExtra(name, value)
                        is CharSequence -> intent.putExtra(name, value)
                        is Parcelable -> intent.putExtra(name, value)
                        is Array<*> -> intent.putExtra(name, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                        is Serializable -> intent.putExtra(name, value)
                        is BooleanArray -> intent.putExtra(name, value)
                        is ByteArray -> intent.putExtra(name, value)
                        is ShortArray -> intent.putExtra(name, value)
                        is CharArray -> intent.putExtra(name, value)
                        is IntArray -> intent.putExtra(name, value)
                        is LongArray -> intent.putExtra(name, value)
                        is FloatArray -> intent.putExtra(name, value)
                        is DoubleArray -> intent.putExtra(name, value)
                        is Bundle -> intent.putExtra(name, value)
                        is Intent -> intent.putExtra(name, value as Parcelable)
                    }
                }
                context.startActivity(intent)
            }
        }
        isClickable = true
        isFocusable = true
    }


    /**
     * Returning true sends every touch to this view's own onTouchEvent, so the child text views
     * never handle taps and the click listener set in init fires for the whole marker.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 拦截子视图的触摸事件，由自身处理
        return true
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 不拦截点击事件，让 click 起作用
        return super.onTouchEvent(event)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Other entry types return before super.refreshContent, so the texts keep the previous
        // entry's values.
        if (e !is BarEntry) return
        selectedEntry = e
        val score = e.y
        // The score is truncated, so 87.9 shows as "87".
        scoreText.text = score.toInt().toString()
        val scoreTrend = e.data as ScoreTrend
        riskText.text = scoreTrend.detailNumber.toString()
        timeText.text = scoreTrend.time
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {

        lastX = posX
        lastY = posY
        val chartView = getChartView() ?: return
        val height = chartView.height
        // The guide line is drawn before super.draw so the marker content is painted over it. The
        // line stops 24dp above the chart's bottom edge.
        canvas.drawLine(posX, -posY, posX, height - DensityUtils.dip2px(context, 24.0).toFloat(), linePaint)
        super.draw(canvas, posX, posY)
    }
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // With no chart available, the marker is simply centred on posX.
        val chartView = getChartView() ?: return MPPointF(-width / 2f, -posY)

        // Starts centred on the point. Because yOffset is -posY, the marker's top lands at y 0,
        // the top of the chart.
        var xOffset = -width / 2f
        // 默认在上方显示 Marker
        val yOffset = -posY

        // 检查 Marker 是否超出图表左边界
        if (posX + xOffset < 0) {
            // For example, a 200-wide marker at posX 50 would put its left edge at -50, so the
            // offset becomes -50 and the left edge sits at 0.
            xOffset = -posX
        }

        // 检查 Marker 是否超出图表右边界
        if (posX + xOffset + width > chartView.width) {
            // For example, in a 1080-wide chart, a 200-wide marker at posX 1050 would end at 1150,
            // so the offset becomes -170 and the marker spans 880 to 1080. This check runs last,
            // so a marker wider than the chart is aligned to the chart's right edge.
            xOffset = chartView.width - posX - width
        }
        return MPPointF(xOffset, yOffset)
    }

}

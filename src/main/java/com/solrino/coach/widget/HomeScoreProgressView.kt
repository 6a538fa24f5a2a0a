/*
 * Draws a circular score ring made of a thick track, a gradient progress arc running clockwise
 * from the top, a ring of 100 ticks, a thin indicator arc and a knob at the current score.
 * onSizeChanged derives every stroke width and the tick length from the smaller side of the view,
 * and onDraw reads those values together with the progress, the inactive flag and the colour
 * fields. setProgress is the only public entry: it clamps the score, picks one of three colour
 * tiers at thresholds 90 and 60 when animate is true, and otherwise forces the idle look before
 * requesting a redraw.
 */
package com.solrino.coach.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 首页评分圆弧进度控件。
 */
class HomeScoreProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Pixels per dp, used for the ring margin and the initial tick stroke.
     */
    private val density = resources.displayMetrics.density

    // 线宽与刻度长度在 onSizeChanged 中按控件尺寸计算
    private var outerStrokeWidth = 0f
    private var innerStrokeWidth = 0f
    /**
     * Percent in 0..100; the default of 87 is not drawn until inactive becomes false.
     */
    private var progress = 87f
    private var tickLength = 0f
    /**
     * While true, onDraw stops after the track and the idle ticks.
     */
    private var inactive = true

    /**
     * These initial values equal the tier that setProgress picks for a score of 90 or more.
     */
    private var trackColor: Int = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.12f).toInt())
    private var progressStartColor: Int = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.0f).toInt())
    private var progressEndColor: Int = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.5f).toInt())
    private var indicatorStartColor: Int = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.0f).toInt())
    private var indicatorEndColor: Int = ColorUtils.setAlphaComponent(Color.parseColor("#6BA21B"), (255 * 1.0f).toInt())
    private var tickStartColor: Int = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.3f).toInt())
    private var tickEndColor: Int = ColorUtils.setAlphaComponent(Color.parseColor("#6E9F27"), (255 * 1.0f).toInt())
    private var knobColor = Color.parseColor("#6E9F27")

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Still 0 here because the fields are 0 during construction; onSizeChanged sets the real
        // width.
        strokeWidth = outerStrokeWidth
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = outerStrokeWidth
    }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = innerStrokeWidth
        strokeCap = Paint.Cap.BUTT
    }
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Replaced by 0.5% of the view size in onSizeChanged.
        strokeWidth = 1.5f * density
    }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = knobColor
    }
    private val knobRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 10 raw pixels, not scaled by density; the stroke straddles the knob edge, 5px inside and
        // 5px outside.
        strokeWidth = 10f
        color = Color.WHITE
    }

    /**
     * Blends each ARGB channel linearly and truncates toward zero, e.g. alphas 76 and 255 at t =
     * 0.5 give 165.5, stored as 165.
     */
    private fun interpolateColor(start: Int, end: Int, t: Float): Int {
        val r = (1f - t) * Color.red(start) + t * Color.red(end)
        val g = (1f - t) * Color.green(start) + t * Color.green(end)
        val b = (1f - t) * Color.blue(start) + t * Color.blue(end)
        val a = (1f - t) * Color.alpha(start) + t * Color.alpha(end)
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    private fun drawIdleTicks(canvas: Canvas, cx: Float, cy: Float, outerRadius: Float) {
        // For a 300px square view at density 2: stroke 30, tick 10.2, outerRadius 123, so ticks
        // run from 116.4 to 126.6, inside the 108..138 track band.
        val tickInnerR = outerRadius - outerStrokeWidth / 3f + tickLength / 3f
        val tickOuterR = tickInnerR + tickLength
        tickPaint.color = Color.parseColor("#AEAEAE")
        for (i in 0 until 100) {
            // Step 3.6° gives 100 ticks over 360°; i = 0 sits at the top, and because screen y
            // points down, i = 25 lands at 3 o'clock.
            val tickAngle = Math.toRadians(i.toDouble() * 3.6 - 90)
            val innerX = (cx + tickInnerR * cos(tickAngle)).toFloat()
            val innerY = (cy + tickInnerR * sin(tickAngle)).toFloat()
            val outerX = (cx + tickOuterR * cos(tickAngle)).toFloat()
            val outerY = (cy + tickOuterR * sin(tickAngle)).toFloat()
            canvas.drawLine(innerX, innerY, outerX, outerY, tickPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val ratio = progress / 100f
        val marginPadding = 6f * density
        // Leaves half the stroke plus a 6dp margin inside the smaller half-size, so the thick arc
        // is not clipped.
        val outerRadius = (kotlin.math.min(cx, cy)) - outerStrokeWidth / 2f - marginPadding

        val outerRect = RectF(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius)

        trackPaint.color = if (inactive) Color.parseColor("#DBDBDB") else trackColor
        // The full track is drawn in both states, before anything else.
        canvas.drawArc(outerRect, 0f, 360f, false, trackPaint)

        if (inactive) {
            drawIdleTicks(canvas, cx, cy, outerRadius)
            return
        }

        // A two-colour sweep gradient begins at 3 o'clock and spans the whole circle, so a
        // half-full arc ends on the midpoint colour.
        progressPaint.shader = SweepGradient(
            cx,
            cy,
            progressStartColor,
            progressEndColor
        )

        // Rotating the canvas moves both the arc start and the gradient start to the top; restore
        // keeps the tick and knob maths in unrotated coordinates.
        canvas.save()
        canvas.rotate(-90f, cx, cy)
        canvas.drawArc(outerRect, 0f, 360f * ratio, false, progressPaint)
        canvas.restore()

        val tickInnerR = outerRadius - outerStrokeWidth / 3f + tickLength / 3f
        val tickOuterR = tickInnerR + tickLength

        for (i in 0 until 100) {
            val tickAngleRad = Math.toRadians(i.toDouble() * 3.6 - 90)

            val innerX = (cx + tickInnerR * cos(tickAngleRad)).toFloat()
            val innerY = (cy + tickInnerR * sin(tickAngleRad)).toFloat()
            val outerX = (cx + tickOuterR * cos(tickAngleRad)).toFloat()
            val outerY = (cy + tickOuterR * sin(tickAngleRad)).toFloat()

            val ticksProgress = i.toFloat() / 100

            // Ticks up to the score are shaded across the filled span, e.g. at score 50, tick 25
            // gets t = 0.5; at score 100 all 100 ticks qualify.
            tickPaint.color = if (ticksProgress <= ratio) {
                // At score 0, tick 0 passes the <= test, and this guard avoids dividing 0 by 0.
                val t = if (ratio > 0f) ticksProgress / ratio else 0f
                interpolateColor(tickStartColor, tickEndColor, t)
            } else {
                // Unfilled ticks keep the start colour with alpha 30, from 255 × 0.12 truncated.
                ColorUtils.setAlphaComponent(tickStartColor, (255 * 0.12f).toInt())
            }

            canvas.drawLine(innerX, innerY, outerX, outerY, tickPaint)
        }

        // Chosen so the thin arc's outer edge meets the thick track's outer edge: both equal
        // outerRadius plus half the outer stroke.
        val indicatorRadius = outerRadius + (outerStrokeWidth - innerStrokeWidth) / 2f
        val indicatorRect = RectF(
            cx - indicatorRadius,
            cy - indicatorRadius,
            cx + indicatorRadius,
            cy + indicatorRadius
        )

        indicatorPaint.shader = SweepGradient(
            cx,
            cy,
            indicatorStartColor,
            indicatorEndColor
        )

        canvas.save()
        canvas.rotate(-90f, cx, cy)
        canvas.drawArc(indicatorRect, 0.1f, 360f * ratio, false, indicatorPaint)
        canvas.restore()

        knobPaint.color = knobColor
        // 16 raw pixels, not scaled by density.
        val knobRadius = 16f
        // The knob sits at the end of the arc, e.g. score 25 gives 0°, placing it at (cx +
        // indicatorRadius, cy).
        val knobAngle = Math.toRadians(progress / 100f * 360 - 90.0)

        val knobX = (cx + indicatorRadius * cos(knobAngle)).toFloat()
        val knobY = (cy + indicatorRadius * sin(knobAngle)).toFloat()

        canvas.drawCircle(knobX, knobY, knobRadius, knobPaint)
        // Drawn after the fill so the white ring covers the fill's edge.
        canvas.drawCircle(knobX, knobY, knobRadius, knobRingPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stroke widths, tick length and tick stroke are 10%, 2%, 3.4% and 0.5% of the smaller
        // side, so a 300px view gets 30, 6, 10.2 and 1.5.
        val size = min(w, h).toFloat()
        outerStrokeWidth = size * 0.10f
        innerStrokeWidth = size * 0.02f
        tickLength = size * 0.034f

        trackPaint.strokeWidth = outerStrokeWidth
        progressPaint.strokeWidth = outerStrokeWidth
        indicatorPaint.strokeWidth = innerStrokeWidth
        tickPaint.strokeWidth = size * 0.005f
    }

    /**
     * inactive has no default and follows defaulted parameters, so callers usually pass it by
     * name.
     */
    fun setProgress(value: Float = 0f, animate: Boolean = false, inactive: Boolean) {
        // Only the stored value is clamped; the tier tests below use the raw value, so 120 selects
        // the 90+ tier and -5 the lowest.
        progress = value.coerceIn(0f, 100f)
        this.inactive = inactive
        if (animate) {
            if (value >= 90) {
                trackColor = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.12f).toInt())
                progressStartColor = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.0f).toInt())
                progressEndColor = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.5f).toInt())
                indicatorStartColor = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.0f).toInt())
                indicatorEndColor = ColorUtils.setAlphaComponent(Color.parseColor("#6BA21B"), (255 * 1.0f).toInt())
                tickStartColor = ColorUtils.setAlphaComponent(Color.parseColor("#84BD32"), (255 * 0.3f).toInt())
                tickEndColor = ColorUtils.setAlphaComponent(Color.parseColor("#6E9F27"), (255 * 1.0f).toInt())
                knobColor = Color.parseColor("#6E9F27")
            } else if (value >= 60) {
                trackColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB9F30"), (255 * 0.12f).toInt())
                progressStartColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB9F30"), (255 * 0.0f).toInt())
                progressEndColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB9F30"), (255 * 0.5f).toInt())
                indicatorStartColor = ColorUtils.setAlphaComponent(Color.parseColor("#DB7E05"), (255 * 0.0f).toInt())
                indicatorEndColor = ColorUtils.setAlphaComponent(Color.parseColor("#DB7E05"), (255 * 1.0f).toInt())
                tickStartColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB9F30"), (255 * 0.3f).toInt())
                tickEndColor = ColorUtils.setAlphaComponent(Color.parseColor("#ED8E1B"), (255 * 1.0f).toInt())
                knobColor = Color.parseColor("#DB7E05")
            } else {
                trackColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB3030"), (255 * 0.12f).toInt())
                progressStartColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB3030"), (255 * 0.0f).toInt())
                progressEndColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB3030"), (255 * 0.5f).toInt())
                indicatorStartColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB3030"), (255 * 0.0f).toInt())
                indicatorEndColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB3030"), (255 * 1.0f).toInt())
                tickStartColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB3030"), (255 * 0.3f).toInt())
                tickEndColor = ColorUtils.setAlphaComponent(Color.parseColor("#FB6630"), (255 * 1.0f).toInt())
                knobColor = Color.parseColor("#FB3030")
            }
        } else {
            // Without animate, the inactive argument is overridden and the colours keep their
            // previous tier.
            this.inactive = true
        }
        // No animation runs here; the change is shown on the next onDraw.
        invalidate()
    }
}

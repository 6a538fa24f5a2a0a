/*
 * Draws a circular 24-hour range picker with a grey ring, a green arc from a start angle to an end
 * angle, even-hour labels inside the ring, and two labelled handles. All state is kept as clock
 * angles, where 0 is the top of the circle and angles grow clockwise at 15 degrees per hour; these
 * are converted to canvas angles only when drawing. Each touch is turned into a clock angle, which
 * then either moves one handle or shifts the whole arc, snapping to 5-minute steps. Every accepted
 * change is reported to the listener as zero-padded hour and minute strings and triggers a redraw.
 */
package com.solrino.coach.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class CircleTimePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    /**
     * Clock angle in degrees, with 0 at the top. It may be greater than endAngle, which means the
     * range wraps past midnight.
     */
    private var startAngle = 0.0 // 起始角度（0~360）
    /**
     * 360 means 24:00, so the defaults of 0 to 360 draw the full day.
     */
    private var endAngle = 360.0 // 默认全天
    private var draggingStart = false
    private var draggingEnd = false
    /**
     * These three values record where a whole-range drag began, so each move is computed from this
     * origin rather than from the previous move, and snapping error does not accumulate.
     */
    private var downAngle = 0.0
    private var startAngleAtDown = 0.0
    private var endAngleAtDown = 0.0
    private var draggingRange = false

    private val ringWidth = dpToPx(37f) // 圆环宽度
    private val handleSize = dpToPx(25f) // 滑块直径
    private val handleGap = dpToPx(6f)
    private val tickGap = dpToPx(6f)

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E7E7E7")
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#5F9118")
        style = Paint.Style.STROKE
        strokeWidth = handleSize
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = spToPx(10f)
        color = Color.parseColor("#99FFFFFF")
        textAlign = Paint.Align.CENTER
    }

    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    // 回调接口
    private var listener: OnTimeChangeListener? = null

    interface OnTimeChangeListener {
        fun onStartTimeChanged(hour: String, minute: String)
        fun onEndTimeChanged(hour: String, minute: String)
    }

    fun setOnTimeChangeListener(listener: OnTimeChangeListener) {
        this.listener = listener
    }

    /**
     * parseTime throws IllegalArgumentException unless each string has exactly one colon. Neither
     * overload notifies the listener.
     */
    fun setTimeRange(start: String, end: String) {
        val (startH, startM) = parseTime(start)
        val (endH, endM) = parseTime(end)
        startAngle = timeToAngle(startH, startM)
        endAngle = timeToAngle(endH, endM)
        invalidate()
    }
    fun setTimeRange(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        startAngle = timeToAngle(startHour, startMinute)
        endAngle = timeToAngle(endHour, endMinute)
        invalidate()
    }
    /**
     * Maps minutes of the day onto 360 degrees; e.g. 6:30 is 390 minutes, and 390 / 1440 * 360 =
     * 97.5. Values are not range-checked, so 25:00 gives 375.
     */
    private fun timeToAngle(h: Int, m: Int): Double {
        return (h * 60 + m) / (24 * 60.0) * 360
    }

    private fun parseTime(time: String): Pair<Int, Int> {
        val parts = time.split(":")
        if (parts.size != 2) throw IllegalArgumentException("时间格式必须为 HH:mm")
        // Non-numeric parts fall back to 0, so "ab:30" parses as 0:30.
        return Pair(parts[0].toIntOrNull() ?: 0, parts[1].toIntOrNull() ?: 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Forces a square view using the smaller of the two available sides.
        val size = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(size, size)
        centerX = size / 2f
        centerY = size / 2f
        // Insets the ring by half its stroke width so the stroke is not clipped at the view's
        // edge.
        radius = (size / 2f) - (ringWidth / 2f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 绘制完整圆环 (浅灰色环形背景)
        val rectF = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        canvas.drawArc(rectF, 0f, 360f, false, ringPaint)

        // 2. 绘制绿色进度条，起始位置是 startAngle，扫过的弧度是 sweepAngle
        val sweepAngle = if (endAngle >= startAngle) {
            endAngle - startAngle
        } else {
            360.0 - (startAngle - endAngle)
        }
        // The arc's stroke is the handle diameter, which is narrower than the grey ring, so grey
        // shows on both sides of it. The round caps add half a stroke beyond each end.
        canvas.drawArc(
            rectF,
            toCanvasAngle(startAngle).toFloat(),
            sweepAngle.toFloat(),
            false,
            progressPaint
        )
        // 5. 绘制圆内小时刻度（0点、2点等偶数小时）
        drawHourLabels(canvas)

        // 6. 绘制开始和结束滑块
        drawHandle(canvas, toCanvasAngle(startAngle), draggingStart, "ON")
        // The handles are drawn last so they sit on top of the arc and the labels.
        drawHandle(canvas, toCanvasAngle(endAngle), draggingEnd, "Off")

    }

    /**
     * Places the handle on the ring's centre line. A dragged handle gets a white disc 6dp smaller
     * than the arc's width and green text; otherwise only faint white text is drawn on the green
     * arc.
     */
    private fun drawHandle(canvas: Canvas, angle: Double, dragging: Boolean, timeText: String) {
        val rad = Math.toRadians(angle.toDouble())
        val r = radius
        val cx = (centerX + r * cos(rad)).toFloat()
        val cy = (centerY + r * sin(rad)).toFloat()
        val gap = handleSize - dpToPx(6f)

        if (dragging) {
            canvas.drawCircle(cx, cy, gap / 2f, handlePaint)
            // textPaint is shared by both handles, so its colour is set on every call rather than
            // once.
            textPaint.color = Color.parseColor("#5F9118")
        } else {
            textPaint.color = Color.parseColor("#99FFFFFF")
        }
        // The 4dp downward shift roughly centres the text on the handle, because drawText
        // positions text by its baseline.
        canvas.drawText(timeText, cx, cy + dpToPx(4f), textPaint)
    }


    private fun drawHourLabels(canvas: Canvas) {
        val hourPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = spToPx(12f)
            textAlign = Paint.Align.CENTER
            typeface = android.graphics.Typeface.DEFAULT_BOLD
        }

        // Labels sit 10dp inside the inner edge of the grey ring.
        val labelRadius = radius - (ringWidth / 2) - dpToPx(10f)

        for (hour in 0..22 step 2) {
            // Only even hours are labelled (0, 2, ..., 22), at 30-degree steps.
            val angle = (hour * 15).toDouble()
            val rad = Math.toRadians(toCanvasAngle(angle))
            val x = (centerX + labelRadius * cos(rad)).toFloat()
            val y = (centerY + labelRadius * sin(rad)).toFloat() + dpToPx(4f)
            canvas.drawText(hour.toString(), x, y, hourPaint)
        }
    }
    private fun spToPx(sp: Float): Float {
        return sp * resources.displayMetrics.scaledDensity
    }
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Both angles are computed for every event, but only DOWN and MOVE use them.
        val touchAngle = touchAngle(x, y)
        val clockAngle = toClockAngle(touchAngle)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The handles are tested first, start before end, so the start handle wins when
                // the two overlap. The test uses only the angle, so a touch at any distance from
                // the centre grabs a handle if it falls within 15 degrees of it.
                if (isNearAngle(clockAngle, startAngle)) {
                    draggingStart = true
                    // Stops parent views from taking over the gesture while a drag is in progress.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (isNearAngle(clockAngle, endAngle)) {
                    draggingEnd = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }else if (isOnRing(x, y) && isAngleInRange(clockAngle) && !isRangeWrapped()) {
                    draggingRange = true
                    downAngle = clockAngle
                    startAngleAtDown = startAngle
                    endAngleAtDown = endAngle
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // DOWN is always consumed, even when nothing was grabbed, so this view keeps
                // receiving the later events of the gesture.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (draggingStart) {
                    moveStartHandle(clockAngle)
                } else if (draggingEnd) {
                    moveEndHandle(clockAngle)
                } else if (draggingRange) {
                    dragRange(clockAngle)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingStart = false
                draggingEnd = false
                draggingRange = false
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Moves start and end by the same snapped offset, which keeps the arc length fixed, and keeps
     * both ends inside 0..360 so the range never crosses midnight.
     */
    private fun dragRange(clockAngle: Double) {
        if (isRangeWrapped()) return // 避免跨 0/24 的拖动干扰
        var delta = clockAngle - downAngle
        // Normalises the offset to -180..180, so a finger crossing the top from 359 to 1 degree
        // counts as +2, not -358.
        if (delta > 180) delta -= 360
        if (delta < -180) delta += 360

        // 吸附到 5 分钟增量
        val snapDelta = (delta / 360 * 24 * 60 / 5).roundToInt() * 5 / (24 * 60.0) * 360

        var newStart = startAngleAtDown + snapDelta
        var newEnd = endAngleAtDown + snapDelta

        // 限制角度在 0 ~ 360 范围内
        if (newStart < 0.0) { newEnd -= newStart; newStart = 0.0 }
        if (newEnd > 360.0) { newStart -= newEnd - 360.0; newEnd = 360.0 }

        // 限制拖动范围，防止跨 0/24
        if (newStart <= newEnd) {
            startAngle = newStart
            endAngle = newEnd

            val (startHour, startMin) = formatTime(startAngle)
            val (endHour, endMin) = formatTime(endAngle)
            listener?.onStartTimeChanged(startHour, startMin)
            listener?.onEndTimeChanged(endHour, endMin)

            invalidate()
        }
    }



    /**
     * In a non-wrapping range the start must stay strictly before the end. In a wrapping range it
     * may go anywhere, which can turn the range back into a non-wrapping one.
     */
    private fun moveStartHandle(angle: Double) {
        val snapped = snapAngle(angle)
        if (snapped < 0 || snapped > 360) return

        if (!isRangeWrapped()) {
            if (snapped >= endAngle) return
        }
        startAngle = snapped
        val (hour, minute) = formatTime(snapped)
        listener?.onStartTimeChanged(hour, minute)
        invalidate()
    }

    /**
     * Mirrors moveStartHandle: unless the range wraps, the end must stay strictly after the start.
     */
    private fun moveEndHandle(angle: Double) {
        val snapped = snapAngle(angle)
        if (snapped < 0 || snapped > 360) return

        if (!isRangeWrapped()) {
            if (snapped <= startAngle) return
        }
        endAngle = snapped
        val (hour, minute) = formatTime(snapped)
        listener?.onEndTimeChanged(hour, minute)
        invalidate()
    }

    private fun isRangeWrapped(): Boolean {
        return startAngle > endAngle
    }

    /**
     * For example, 101 degrees is 404 minutes, or 80.8 steps, which rounds to 81 steps, giving 405
     * minutes or 101.25 degrees. The result is clamped to 0..1440 minutes.
     */
    private fun snapAngle(angle: Double): Double {
        // 吸附 5 分钟，角度移动为 1.25 度
        val snapped = ((angle / 360.0 * 24 * 60 / 5).roundToInt() * 5).coerceIn(0, 24 * 60)
        return snapped / (24 * 60.0) * 360
    }

    private fun isNearAngle(actual: Double, target: Double): Boolean {
        val diff = abs(actual - target)
        // 15 degrees is one hour on either side. The second test catches pairs that sit across the
        // top, such as 355 and 5.
        return diff < 15 || abs(diff - 360) < 15
    }

    /**
     * Because the y axis points down, atan2 gives angles measured clockwise from the right-hand
     * side; e.g. a touch straight above the centre gives -90, which is adjusted to 270.
     */
    private fun touchAngle(x: Float, y: Float): Double {
        // 计算角度，并确保范围在 0 到 360 之间
        var angle = Math.toDegrees(atan2((y - centerY).toDouble(), (x - centerX).toDouble()))
        if (angle < 0) angle += 360
        return angle
    }
    // 检查当前角度是否在start和end之间
    private fun isAngleInRange(angle: Double): Boolean {
        return if (startAngle <= endAngle) {
            angle in startAngle..endAngle
        } else {
            // 支持跨越0度的情况（例如，23:00 到 6:00）
            (angle in startAngle..360.0) || (angle in 0.0..endAngle)
        }
    }
    /**
     * The band is one handle diameter wide around the ring's centre line, which makes it narrower
     * than the drawn grey ring.
     */
    private fun isOnRing(x: Float, y: Float): Boolean {
        val dx = x - centerX
        val dy = y - centerY
        val dist = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        val inner = radius - handleSize / 2
        val outer = radius + handleSize / 2
        return dist in inner..outer
    }
    private fun toClockAngle(rawAngle: Double): Double {
        // 顺时针旋转90度
        val clockAngle = rawAngle + 90
        // For example, the raw 270 of a touch above the centre becomes 360, which wraps to 0,
        // meaning midnight.
        return if (clockAngle >= 360) clockAngle - 360 else clockAngle
    }
    private fun toCanvasAngle(clockAngle: Double): Double {
        // 逆时针旋转90度
        val canvasAngle = clockAngle - 90
        return if (canvasAngle < 0) canvasAngle + 360 else canvasAngle
    }
    /**
     * Truncates to whole minutes; e.g. 97.5 degrees gives 390 minutes, shown as "06" and "30". 360
     * degrees yields "24" and "00" rather than wrapping to midnight.
     */
    private fun formatTime(angle: Double): Pair<String, String> {
        val minutes = (angle / 360.0 * 24 * 60).toInt().coerceIn(0, 24 * 60)
        if (minutes >= 24 * 60) return Pair("24", "00")
        val h = minutes / 60
        val m = minutes % 60
        return Pair(String.format("%02d", h), String.format("%02d", m))
    }
}

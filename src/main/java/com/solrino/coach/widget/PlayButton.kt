/*
 * Draws a white play or pause glyph centred in a square half the size of the view's shorter side;
 * play() and pause() flip isPlaying and invalidate, so the next onDraw picks the glyph.
 */
package com.solrino.coach.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The player's play/pause button: a triangle while paused, two bars while playing.
 */
class PlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    /**
     * The setter is private, so the state changes only through play() and pause(), which also
     * trigger a redraw.
     */
    var isPlaying = false
        private set

    fun play() {
        isPlaying = true
        invalidate()
    }

    fun pause() {
        isPlaying = false
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 40 dp; resolveSize lets an exact or at-most parent spec override it.
        val size = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A 40 dp view at density 2 is 80 px, so side is 40 px.
        val side = min(width, height) * 0.5f
        val cx = width / 2f
        val cy = height / 2f
        if (isPlaying) {
            // Each bar is a third of side, leaving a third as the gap; side 40 gives bars about
            // 13.3 px wide.
            val bar = side / 3
            canvas.drawRect(cx - side / 2, cy - side / 2, cx - side / 2 + bar, cy + side / 2, paint)
            canvas.drawRect(cx + side / 2 - bar, cy - side / 2, cx + side / 2, cy + side / 2, paint)
        } else {
            // One Path is reset and reused on each draw rather than built anew.
            path.reset()
            // The triangle runs from cx - side/3 to its tip at cx + side/2.
            path.moveTo(cx - side / 3, cy - side / 2)
            path.lineTo(cx + side / 2, cy)
            path.lineTo(cx - side / 3, cy + side / 2)
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}

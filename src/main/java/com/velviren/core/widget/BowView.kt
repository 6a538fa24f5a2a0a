/*
 * Draws a semi-transparent black filled circle in a width-by-width square aligned to the bottom of
 * the view. The square is recomputed on every measure pass.
 */
package com.velviren.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class BowView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var paint = Paint()
    private var bounds: RectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#80000000")
        canvas.drawArc(bounds, 0f, 360f, true, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For a width of 100 and a height of 150, top is 50, so the circle touches the bottom
        // edge. If the height is smaller than the width, top goes negative and the circle is
        // clipped at the top.
        val height = measuredHeight - measuredWidth
        bounds.left = 0f
        bounds.top = height.toFloat()
        bounds.right = measuredWidth.toFloat()
        bounds.bottom = measuredHeight.toFloat()
    }

}

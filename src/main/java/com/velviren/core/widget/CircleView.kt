/*
 * Paints a circle whose radius is half the view's height, drawing a 1px stroke outline first and
 * then an inner fill. Both colours are read on each draw.
 */
package com.velviren.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    val paint = Paint()
    var strokeColor = Color.parseColor("#979797")
    var innerColor = Color.WHITE

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.isAntiAlias = true
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        // The centre is (radius, radius), so the circle sits at the top-left corner of the view
        // and fits only if the width is at least the height.
        val radius: Float = (measuredHeight / 2).toFloat()
        canvas.drawCircle(radius, radius, radius, paint)
        paint.color = innerColor
        paint.style = Paint.Style.FILL
        // Drawn after the stroke at the same radius, so the fill covers the inner half of the 1px
        // outline.
        canvas.drawCircle(radius, radius, radius, paint)
    }

}

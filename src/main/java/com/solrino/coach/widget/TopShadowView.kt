/*
 * Draws a soft shadow over the whole view: a fully transparent rectangle fills the bounds, and its
 * 10px blur with no offset is what shows.
 */
package com.solrino.coach.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class TopShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x00000000
        setShadowLayer(
            10f, 0f, 0f, Color.parseColor("#26050505")
        )
    }

    init {
        // A software layer is used so the paint's shadow layer is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), (height).toFloat(), shadowPaint)
    }
}

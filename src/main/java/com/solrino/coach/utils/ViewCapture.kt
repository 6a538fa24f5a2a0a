package com.solrino.coach.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Draws a laid-out view into a bitmap, e.g. the share card saved to the album or sent to WeChat. */
object ViewCapture {
    /** The view at its current size over [backgroundColor] (-1 is white); null while it has no size. */
    fun capture(view: View, backgroundColor: Int): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor)
        view.draw(canvas)
        return bitmap
    }
}

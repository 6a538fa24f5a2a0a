package cn.evvitra.ad.inland.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Draws a laid-out view into a bitmap, for the share and save-to-album screens. */
object ViewCapture {
    /**
     * [backgroundColor] fills the bitmap first (-1 is white); 0 leaves it transparent.
     * Returns null while the view has no size yet.
     */
    @JvmStatic
    fun capture(view: View, backgroundColor: Int): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (backgroundColor != 0) canvas.drawColor(backgroundColor)
        view.draw(canvas)
        return bitmap
    }
}

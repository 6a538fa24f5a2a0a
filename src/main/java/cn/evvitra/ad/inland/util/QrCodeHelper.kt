/*
 * Turns text into a square QR code bitmap by encoding it with ZXing and painting each module black
 * or white.
 */
package cn.evvitra.ad.inland.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Square black-on-white QR code bitmaps (ZXing). */
object QrCodeHelper {
    @JvmStatic
    fun createQRCode(content: String?, size: Int): Bitmap? {
        if (content.isNullOrEmpty() || size <= 0) return null
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        // Pixel i sits at column i % size and row i / size; with size 200, index 205 is column 5,
        // row 1.
        val pixels = IntArray(size * size) { i -> if (matrix.get(i % size, i / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}

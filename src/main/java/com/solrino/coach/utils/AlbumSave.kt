package com.solrino.coach.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import cn.evvitra.ad.inland.util.MarketUtils
import com.solrino.coach.App
import java.io.File
import java.io.FileOutputStream

/**
 * Saves the bitmap as a JPEG named [fileName] under Pictures/[folder] of the shared storage and
 * returns its media Uri (null when nothing could be written).
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String, folder: String): Uri? {
    val resolver = context.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$folder")
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val written = resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
        if (!written) {
            resolver.delete(uri, null, null)
            return null
        }
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        return uri
    }
    @Suppress("DEPRECATION")
    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
    if (!dir.exists() && !dir.mkdirs()) return null
    val file = File(dir, fileName)
    if (!FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 100, it) }) return null
    @Suppress("DEPRECATION")
    values.put(MediaStore.Images.Media.DATA, file.absolutePath)
    return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
}

/** The store page of this app, as the share card's QR code shows it. */
val MarketUtils.appStoreDetailUrl: String
    get() = MarketUtils.MARKET_DETAILS_PREFIX + App.instance().packageName

/*
 * Writes a bitmap into the shared Pictures collection along one of two paths, chosen by API level;
 * the Bitmap extension at the end only forwards to it.
 */
package cn.evvitra.ad.inland.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/** Saves a bitmap as a JPEG into Pictures/<folder> of the shared storage and returns its uri. */
object AlbumSaver {
    @JvmStatic
    fun saveToAlbum(bitmap: Bitmap, context: Context, fileName: String, folder: String): Uri? {
        val resolver = context.contentResolver
        // From Android 10 the MediaStore row is inserted with IS_PENDING 1, which hides it from
        // other apps while the JPEG is written, then set to 0 to publish it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // The folder "Receipts", for example, gives the relative path Pictures/Receipts.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            // A failed insert ends the call with null.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            return uri
        }
        // Before Android 10 the file is written directly into the public directory, which needs
        // storage permission, and is then registered by its path so galleries index it.
        @Suppress("DEPRECATION")
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
        // Returns null when the folder is missing and can't be created.
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val values = ContentValues().apply {
            @Suppress("DEPRECATION")
            put(MediaStore.Images.Media.DATA, file.absolutePath)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // If registering fails, the file: uri of the written file is returned instead.
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: Uri.fromFile(file)
    }
}

fun Bitmap.saveToAlbum(context: Context, fileName: String, folder: String): Uri? =
    AlbumSaver.saveToAlbum(this, context, fileName, folder)

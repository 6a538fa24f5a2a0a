package cn.evvitra.ad.inland.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide

/** Downloads a picture off the main thread and saves it into Pictures/driving. */
object PictureDownloader {
    /** [index] numbers the saved file when several pictures are saved at once. */
    @JvmStatic
    fun downloadPicture(context: Context, index: Int, url: String?) {
        if (url.isNullOrEmpty()) {
            context.toast("图片地址为空")
            return
        }
        val appContext = context.applicationContext
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val saved = runCatching {
                val bitmap: Bitmap = Glide.with(appContext).asBitmap().load(url).submit().get()
                AlbumSaver.saveToAlbum(bitmap, appContext, "${System.currentTimeMillis()}_$index.jpg", "driving")
            }.getOrNull()
            mainHandler.post { appContext.toast(if (saved != null) "图片已保存到相册" else "保存失败") }
        }.start()
    }
}

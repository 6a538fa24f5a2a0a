package cn.evvitra.ad.inland.util

import android.content.Context
import java.io.File

/** Empties the app's internal and external cache folders (the folders themselves stay). */
object CacheCleaner {
    @JvmStatic
    fun clearAllCache(context: Context) {
        clearContents(context.cacheDir)
        clearContents(context.externalCacheDir)
    }

    private fun clearContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}

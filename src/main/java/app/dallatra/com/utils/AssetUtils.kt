package app.dallatra.com.utils

import android.content.Context
import java.io.File

object AssetUtils {

    /** Copies the asset into the files folder once and returns that file's path (map SDKs read styles from a path). */
    fun getAssetFilePath(context: Context, name: String): String {
        val file = File(context.filesDir, name)
        if (!file.exists()) {
            context.assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file.absolutePath
    }
}

package cn.evvitra.ad.inland.util

import com.velviren.core.CoreApp
import java.io.File

/** Writes a journey's point text to a file of the app's files folder, where the upload reads it. */
object JourneyFileData {
    fun writeFileData(data: String, fileName: String) {
        JourneyFileWriter.write(File(CoreApp.CONTEXT.filesDir, fileName), data)
    }
}

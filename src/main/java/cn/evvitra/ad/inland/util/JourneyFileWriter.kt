package cn.evvitra.ad.inland.util

import com.velviren.core.CoreApp
import java.io.File

/** Writes a journey's point text to a file of the app's files folder, where the upload reads it. */
object JourneyFileWriter {
    fun writeFileData(data: String, fileName: String) {
        write(File(CoreApp.CONTEXT.filesDir, fileName), data)
    }

    fun write(file: File, text: String) {
        file.writeText(text)
    }
}

typealias nk1 = JourneyFileWriter
typealias tf2 = JourneyFileWriter

/*
 * Writes the upload text to fileName.txt in the app's files directory through JourneyFileWriter,
 * then logs the point count and the file's size.
 */
package com.gyf.cactus.core.net

import android.content.Context
import cn.evvitra.ad.inland.util.JourneyFileWriter
import com.elvishew.xlog.XLog
import java.io.File

internal suspend fun journeyFileWriteSuccess(
    context: Context,
    fileName: String,
    uploadText: String
) {
    val file = File(context.filesDir, "${fileName}.txt")
    // bytes is read after this write returns, and an empty uploadText still logs points=1.
    JourneyFileWriter.write(file, uploadText)
    // Points are comma separated, so the count is commas plus one
    XLog.d(
        "journeyUpload file_content_verified fileName=$fileName, " +
                "points=${uploadText.count { it == ',' } + 1}, " +
                "bytes=${file.length()}"
    )
}

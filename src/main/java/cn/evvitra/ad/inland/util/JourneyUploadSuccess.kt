/*
 * Value holder pairing a server journey id, name and URL string with a File.
 */
package cn.evvitra.ad.inland.util

import java.io.File

data class JourneyUploadSuccess(
    val serverJourneyId: Int,
    val journeyName: String,
    val wayUrl: String,
    val file: File,
)

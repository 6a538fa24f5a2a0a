/*
 * Copies a picked image from a content URI into a temporary cache file and uploads it as a
 * multipart part under a random object name. It returns the string from the response data, and the
 * finally block deletes the temp file on every path.
 */
package com.solrino.coach.dialogs

import android.net.Uri
import android.webkit.MimeTypeMap
import com.solrino.coach.model.PointService
import java.io.File
import java.util.UUID
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class ReviewUploadUrl(
    private val dialog: WelfareDetailDialog,
    private val uri: Uri,
) {
    suspend fun load(): String {
        val resolver = dialog.requireContext().contentResolver
        val mimeType = resolver.getType(uri).orEmpty()
        // An unknown type becomes an empty string, so it is rejected here along with non-image
        // types before any copying.
        require(mimeType.startsWith("image/")) { "请选择图片" }
        val input = File.createTempFile("point-audit-", ".upload", dialog.requireContext().cacheDir)
        try {
            resolver.openInputStream(uri)?.use { source ->
                input.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var total = 0L
                    while (true) {
                        val count = source.read(buffer)
                        if (count < 0) break
                        total += count
                        // Counting while streaming stops the copy once 10 * 1024 * 1024 =
                        // 10,485,760 bytes is passed, before that chunk is written.
                        require(total <= 10 * 1024 * 1024) { "截图请小于10MB" }
                        output.write(buffer, 0, count)
                    }
                }
            } ?: error("图片读取失败")
            require(input.length() > 0) { "图片为空" }
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType)
                ?: "jpg"
            val objectName = "point-task-audit/${UUID.randomUUID()}.$extension"
            return PointService.requireData(
                PointService.api.upload(
                    MultipartBody.Part.createFormData(
                        "file",
                        objectName.substringAfterLast('/'),
                        RequestBody.create(MediaType.parse(mimeType), input),
                    ),
                    objectName,
                ),
            )
        } finally {
            input.delete()
        }
    }
}

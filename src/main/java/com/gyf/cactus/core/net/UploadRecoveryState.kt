/*
 * Keeps per-file upload state in properties files stored beside the source file. After a
 * successful upload, the ".oss-state" file holds the object key, a SHA-256 fingerprint and the
 * URL. uploadedUrl returns that URL only while both key and content still match. After a failure,
 * the ".retry-state" file holds the failure time, which isRetryDue checks against a 30-minute
 * interval. Every write goes through saveState, and clear removes both files.
 */
package com.gyf.cactus.core.net

import java.io.File
import java.security.MessageDigest
import java.util.Properties

object UploadRecoveryState {
    /**
     * A missing or unreadable file, or a missing or non-numeric value, makes the call return true.
     * A failure time later than now also counts as due. Example: with failedAt 1000 and now
     * 1_801_000, the gap is 1_800_000, so a retry is due.
     */
    fun isRetryDue(sourceFile: File, now: Long): Boolean {
        return runCatching {
            val state = loadState(File("${sourceFile.path}$RETRY_STATE_SUFFIX"))
            val failedAt = state.getProperty(FAILED_AT_KEY).toLong()
            now < failedAt || now - failedAt >= UPLOAD_RETRY_INTERVAL_MILLIS
        }.getOrDefault(true)
    }

    /**
     * Replaces the whole retry file with just this timestamp; write errors from saveState reach
     * the caller.
     */
    fun markFailed(sourceFile: File, failedAt: Long) {
        saveState(
            file = File("${sourceFile.path}$RETRY_STATE_SUFFIX"),
            properties = Properties().apply {
                setProperty(FAILED_AT_KEY, failedAt.toString())
            },
        )
    }

    fun retryDelayMillis(attempt: Int): Long {
        // Clamping keeps the shift small: attempt 0 gives 1000 ms, 3 gives 8000 ms, and 5 gives
        // 32000 ms, which is capped to 30000 ms.
        val exponent = attempt.coerceIn(0, 5)
        return (1_000L shl exponent).coerceAtMost(30_000L)
    }

    /**
     * The URL is null if the state file is blank or unreadable, the key differs, or the file
     * content changed since markUploaded. The file is rehashed only when the key matches.
     */
    fun uploadedUrl(sourceFile: File, objectKey: String): String? {
        return runCatching {
            val state = loadState(File("${sourceFile.path}$STATE_SUFFIX"))
            val url = state.getProperty(URL_KEY)?.takeIf { it.isNotBlank() } ?: return null
            val validOwner = state.getProperty(KEY_KEY) == objectKey
            val validFingerprint = validOwner && state.getProperty(SHA_KEY) == fingerprint(sourceFile)
            url.takeIf { validOwner && validFingerprint }
        }.getOrNull()
    }

    fun markUploaded(sourceFile: File, objectKey: String, url: String) {
        // A blank URL throws here before anything is written.
        require(url.isNotBlank())
        saveState(
            file = File("${sourceFile.path}$STATE_SUFFIX"),
            properties = Properties().apply {
                setProperty(KEY_KEY, objectKey)
                setProperty(SHA_KEY, fingerprint(sourceFile))
                setProperty(URL_KEY, url)
            },
        )
    }

    /**
     * Both deletes are attempted, and a missing file is ignored.
     */
    fun clear(sourceFile: File) {
        File("${sourceFile.path}$STATE_SUFFIX").delete()
        File("${sourceFile.path}$RETRY_STATE_SUFFIX").delete()
    }

    /**
     * Reads the file in chunks, so it never loads it whole; I/O errors reach the caller.
     */
    fun fingerprint(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                digest.update(buffer, 0, count)
            }
        }
        // Each of the 32 digest bytes becomes two lowercase hex digits, 64 characters in all; a
        // byte of -1 gives "ff".
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Throws if the file is missing; the public readers catch this.
     */
    private fun loadState(file: File): Properties = Properties().also { properties ->
        file.inputStream().use(properties::load)
    }

    // Writes to a temp file first and keeps a backup so a failed rename can be rolled back
    @Synchronized
    private fun saveState(file: File, properties: Properties) {
        val tmp = File("${file.path}.tmp")
        tmp.outputStream().use { output ->
            properties.store(output, null)
            // The bytes are forced to storage before the rename publishes them.
            output.fd.sync()
        }
        val backup = File("${file.path}.bak")
        if (file.exists()) {
            backup.delete()
            // If the backup fails, this throws and the current file stays untouched.
            check(file.renameTo(backup)) { "Cannot back up upload state: $file" }
        }
        if (!tmp.renameTo(file)) {
            // Restores the previous state before failing.
            backup.renameTo(file)
            error("Cannot persist upload state: $file")
        }
        backup.delete()
    }

    private const val FAILED_AT_KEY = "failedAt"
    private const val KEY_KEY = "key"
    private const val RETRY_STATE_SUFFIX = ".retry-state"
    private const val SHA_KEY = "sha256"
    private const val STATE_SUFFIX = ".oss-state"
    private const val URL_KEY = "url"
    /**
     * 30 minutes.
     */
    private const val UPLOAD_RETRY_INTERVAL_MILLIS = 1_800_000L
}

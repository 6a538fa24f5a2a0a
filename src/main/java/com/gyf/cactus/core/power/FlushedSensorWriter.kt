/*
 * Appends text rows to a file through one writer that stays open across calls and is replaced when
 * the target changes. A header goes first only when the file is missing or empty, and every row is
 * flushed at once. Both methods share the instance lock, and a write error closes the writer
 * before being rethrown.
 */
package com.gyf.cactus.core.power

import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileWriter
import java.io.Writer

internal class FlushedSensorWriter(
    private val writerFactory: (File) -> Writer = { file ->
        BufferedWriter(FileWriter(file, true), 8 * 1024)
    }
) : Closeable {
    private var writer: Writer? = null
    private var currentFile: File? = null

    @Synchronized
    fun append(target: File, header: String, row: String) {
        try {
            // 目标文件变化或 writer 未打开时重新打开，新文件或空文件先写表头。
            if (currentFile != target || writer == null) {
                close()
                target.parentFile?.mkdirs()
                val isNewFile = !target.exists() || target.length() == 0L
                writer = writerFactory(target)
                currentFile = target
                if (isNewFile) {
                    writer?.write(header)
                    writer?.write("\n")
                }
            }
            // 每写一行后立即 flush。
            writer?.write(row)
            writer?.write("\n")
            writer?.flush()
        } catch (throwable: Exception) {
            try {
                close()
            } catch (closeThrowable: Exception) {
                throwable.addSuppressed(closeThrowable)
            }
            throw throwable
        }
    }

    @Synchronized
    override fun close() {
        val currentWriter = writer
        // Fields are cleared before closing, so even if close throws, the next append reopens the
        // file.
        writer = null
        currentFile = null
        currentWriter?.close()
    }
}

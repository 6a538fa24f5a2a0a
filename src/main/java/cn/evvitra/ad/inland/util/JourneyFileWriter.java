/*
 * Replaces a file's contents with text as safely as the file system allows: the bytes go to a
 * temporary file in the same directory, are flushed to disk, read back and compared, then moved
 * over the target, preferring an atomic move, and the target is compared once more. write is
 * static and synchronized, so calls within one process run one at a time. Any failure leaves write
 * as the original exception without a declared throws clause.
 */
package cn.evvitra.ad.inland.util;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * 文件写入工具类
 */
public final class JourneyFileWriter {

    @NotNull
    public static final JourneyFileWriter INSTANCE = new JourneyFileWriter();

    /**
     * 写入文件（同步方法，先写入临时文件并校验，再替换目标文件）
     */
    @JvmStatic
    public static synchronized void write(@NotNull File target, @NotNull String text) {
        try {
            // Empty or whitespace-only text is refused before anything on disk changes.
            if (StringsKt.isBlank(text)) {
                throw new IllegalArgumentException("Empty journey snapshot");
            }
            final File directory = target.getAbsoluteFile().getParentFile();
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IllegalStateException("Journey directory missing");
            }
            final byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // A temp file in the target's own directory keeps the move on one file system, which
            // an atomic rename needs.
            final Path temporary = Files.createTempFile(directory.toPath(), "journey-", ".tmp");
            try {
                try (FileOutputStream stream = new FileOutputStream(temporary.toFile())) {
                    stream.write(bytes);
                    // sync forces the bytes onto the device before the move makes them visible
                    // under the target name.
                    stream.getFD().sync();
                }
                if (!Arrays.equals(Files.readAllBytes(temporary), bytes)) {
                    throw new IllegalStateException("Incomplete staged journey file");
                }
                try {
                    Files.move(
                        temporary,
                        target.toPath(),
                        StandardCopyOption.ATOMIC_MOVE,
                        StandardCopyOption.REPLACE_EXISTING
                    );
                } catch (AtomicMoveNotSupportedException exception) {
                    Files.move(temporary, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                if (!Arrays.equals(FilesKt.readBytes(target), bytes)) {
                    throw new IllegalStateException("Journey file differs from snapshot");
                }
            } finally {
                // After a successful move the temp path no longer exists, so this deletes only
                // after a failure.
                Files.deleteIfExists(temporary);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * 不声明受检异常，原样重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Casting to the inferred type parameter lets a checked exception leave without being
        // declared; the return type only lets callers write throw.
        throw (T) thrown;
    }
}

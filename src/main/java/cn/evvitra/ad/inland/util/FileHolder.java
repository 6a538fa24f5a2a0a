package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public final class FileHolder {
    @Nullable
    public File file;

    public FileHolder() {
        this(null, 1, null);
    }

    public FileHolder(@Nullable File file) {
        this.file = file;
    }

    @Nullable
    public final File getFile() {
        return this.file;
    }

    public final void setFile(@Nullable File file) {
        this.file = file;
    }

    /**
     * Bit 0 of mask set means the argument was left out, so file becomes null whatever was passed.
     */
    public FileHolder(File file, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : file);
    }
}

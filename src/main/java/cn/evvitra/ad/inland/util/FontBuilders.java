/*
 * Android's Font.Builder exists only from API 29, so callers need a matching version check before
 * calling this.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.fonts.Font;
import android.os.ParcelFileDescriptor;

/**
 * Creates a Font.Builder from a file descriptor.
 */
public final class FontBuilders {

    public static Font.Builder createBuilder(ParcelFileDescriptor
                                               fileDescriptor) {
        return new Font.Builder(fileDescriptor);
    }
}

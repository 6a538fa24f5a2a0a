/*
 * Content that can also supply an android.graphics.Path.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.Path;

public interface PathSource extends Content {
   Path getPath();
}

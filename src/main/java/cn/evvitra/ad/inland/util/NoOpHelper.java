/*
 * Holds a static method that does nothing when called.
 */
package cn.evvitra.ad.inland.util;

public final class NoOpHelper {

    public static void noOp() {

    }
}

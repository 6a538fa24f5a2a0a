package cn.evvitra.ad.inland.util;

/**
 * 位于cn.evvitra.ad.inland.util包中的"NoOpHelper"类.
 * 描述：无操作帮助类
 */
public final class NoOpHelper {

    /**
     * Deliberately empty. Calling it has no effect and returns at once.
     */
    public static void noOp() {
        // This is a noop function.
    }
}

/*
 * Runs a block while holding the monitor of the given object and returns the block's result. The
 * lock is released whether the block returns or throws, and any throwable is rethrown unchanged.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.InlineMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function0;

public class SynchronizedHelper extends StandardFunctions {
    @InlineOnly
    public static final <R> R synchronize(Object lock, Function0<? extends R> block) {
        R result;
        // A null lock or block fails before the lock is taken.
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(block, "block");
        synchronized (lock) {
            try {
                result = block.invoke();
                InlineMarker.finallyStart(1);
            } catch (Throwable th) {
                InlineMarker.finallyStart(1);
                InlineMarker.finallyEnd(1);
                throw th;
            }
        }
        InlineMarker.finallyEnd(1);
        return result;
    }
}

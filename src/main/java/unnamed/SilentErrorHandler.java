/*
 * Singleton Function1 that requires a non-null Throwable argument and returns Unit without acting
 * on it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SilentErrorHandler implements Function1 {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Throwable) error, "it");
        return Unit.INSTANCE;
    }
}

/*
 * Singleton Function1 that checks its argument is a non-null Throwable and returns Unit, so the
 * error is dropped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DismissErrorHandler implements Function1 {
    public static final DismissErrorHandler INSTANCE = new DismissErrorHandler();

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Throwable) error, "it");
        return Unit.INSTANCE;
    }
}

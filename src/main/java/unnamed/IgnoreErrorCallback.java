/*
 * Shared Function1 that takes a Throwable and discards it, returning Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreErrorCallback implements Function1 {
    public static final IgnoreErrorCallback INSTANCE;

    static {
        IgnoreErrorCallback instance = new IgnoreErrorCallback();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not a Throwable fails this cast, and a null one fails the check that
        // follows.
        Throwable throwable = (Throwable) value;
        Intrinsics.checkNotNullParameter(throwable, "it");
        return Unit.INSTANCE;
    }
}

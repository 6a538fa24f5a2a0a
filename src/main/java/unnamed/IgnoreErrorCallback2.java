/*
 * A single shared callback that accepts a Throwable, discards it and returns Unit. Its cast throws
 * if it is given anything that is not a Throwable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreErrorCallback2 implements Function1 {
    public static final IgnoreErrorCallback2 INSTANCE = new IgnoreErrorCallback2();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Throwable) error, "it");
        return Unit.INSTANCE;
    }
}

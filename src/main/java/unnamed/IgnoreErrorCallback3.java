/*
 * A shared do-nothing error callback: invoke casts its argument to Throwable, checks it is
 * non-null and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreErrorCallback3 implements Function1 {
    public static final IgnoreErrorCallback3 INSTANCE = new IgnoreErrorCallback3();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        Throwable th = (Throwable) error;
        Intrinsics.checkNotNullParameter(th, "it");
        return Unit.INSTANCE;
    }
}

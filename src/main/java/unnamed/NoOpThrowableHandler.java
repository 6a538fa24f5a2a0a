/*
 * Stateless error callback shared as INSTANCE: the Throwable must be non-null per the Kotlin
 * check, then it is ignored and Unit is returned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NoOpThrowableHandler implements Function1 {
    public static final NoOpThrowableHandler INSTANCE = new NoOpThrowableHandler();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        Throwable it = (Throwable) error;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}

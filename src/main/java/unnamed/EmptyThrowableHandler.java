/*
 * Shared stateless error callback: it fails only on a null argument through the Kotlin parameter
 * check, and otherwise ignores the Throwable and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class EmptyThrowableHandler implements Function1 {
    public static final EmptyThrowableHandler INSTANCE = new EmptyThrowableHandler();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        Throwable it = (Throwable) error;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}

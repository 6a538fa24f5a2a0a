/*
 * Singleton error sink: it checks that the passed Throwable is non-null, then swallows it and
 * returns Unit, leaving no side effects.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SilentThrowableHandler implements Function1 {
    public static final SilentThrowableHandler INSTANCE = new SilentThrowableHandler();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        Throwable it = (Throwable) error;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}

/*
 * Casts its argument to Throwable, rejects null with an exception, and otherwise ignores it and
 * returns Unit. One shared INSTANCE serves every caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ErrorIgnoringHandler implements Function1 {
    public static final ErrorIgnoringHandler INSTANCE = new ErrorIgnoringHandler();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        Throwable it = (Throwable) error;
        Intrinsics.checkNotNullParameter(it, "");
        return Unit.INSTANCE;
    }
}

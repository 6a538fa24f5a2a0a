/*
 * Singleton Kotlin function object for use as a do-nothing error callback: it casts its argument
 * to Throwable, rejects null, returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Accepts a throwable and ignores it.
public final class ErrorSink implements Function1 {
    public static final ErrorSink INSTANCE = new ErrorSink();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Throwable) error, "");
        return Unit.INSTANCE;
    }
}

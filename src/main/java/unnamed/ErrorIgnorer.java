package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/* Error handler that accepts a Throwable and does nothing with it. */
public final class ErrorIgnorer implements Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object th) {
        // A non-Throwable argument fails the cast with ClassCastException. Otherwise the argument
        // is dropped and Unit returned.
        Intrinsics.checkNotNullParameter((Throwable) th, "it");
        return Unit.INSTANCE;
    }
}

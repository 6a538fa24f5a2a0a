package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Shared singleton that accepts any Throwable, discards it and returns Unit.INSTANCE.
 */
public final class ThrowableIgnorer implements Function1 {
    public static final ThrowableIgnorer INSTANCE;

    @Override
    public final Object invoke(Object throwable) {
        // A null argument fails the check, and a non-Throwable fails the cast.
        Intrinsics.checkNotNullParameter((Throwable) throwable, "it");
        return Unit.INSTANCE;
    }

    static {
        ThrowableIgnorer instance = new ThrowableIgnorer();
        INSTANCE = instance;
    }
}

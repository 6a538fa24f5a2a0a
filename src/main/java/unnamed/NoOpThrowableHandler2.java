/*
 * Supplies a single shared Function1 that takes a Throwable, does nothing with it and returns
 * Unit. INSTANCE is built once when the class initialises.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpThrowableHandler2 implements Function1 {
    public final void invoke(@NotNull Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    @Nullable
    public Object invoke(@NotNull Object error) {
        // Passing anything other than a Throwable makes this cast throw ClassCastException.
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public static final NoOpThrowableHandler2 INSTANCE;

    public NoOpThrowableHandler2() {
        super();
    }

    static {
        NoOpThrowableHandler2 instance = new NoOpThrowableHandler2();
        INSTANCE = instance;
    }
}

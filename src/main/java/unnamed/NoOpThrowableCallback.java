/*
 * Provides one shared, stateless Function1 that accepts a Throwable and ignores it, returning
 * Unit. INSTANCE is created once in the static initializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpThrowableCallback implements Function1 {
    public final void invoke(@NotNull Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    @Nullable
    public Object invoke(@NotNull Object error) {
        // A non-Throwable argument fails this cast with ClassCastException.
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public static final NoOpThrowableCallback INSTANCE;

    public NoOpThrowableCallback() {
        super();
    }

    static {
        NoOpThrowableCallback instance = new NoOpThrowableCallback();
        INSTANCE = instance;
    }
}

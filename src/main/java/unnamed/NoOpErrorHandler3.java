package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/* Ignores the given throwable. */
public final class NoOpErrorHandler3 implements Function1 {
    /**
     * Shared stateless instance.
     */
    public static final NoOpErrorHandler3 INSTANCE = new NoOpErrorHandler3();

    @Override
    public final Object invoke(Object error) {
        // Returns Unit.INSTANCE for any argument, including null.
        return Unit.INSTANCE;
    }
}

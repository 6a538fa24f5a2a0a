package unnamed;

import cn.evvitra.ad.inland.util.nt5;

import kotlin.jvm.functions.Function1;

/* Ignores the given throwable. */
public final class NoOpErrorHandler3 implements Function1 {
    /**
     * Shared stateless instance.
     */
    public static final NoOpErrorHandler3 INSTANCE = new NoOpErrorHandler3();

    @Override
    public final Object invoke(Object obj) {
        // Returns nt5.INSTANCE for any argument, including null.
        return nt5.INSTANCE;
    }
}

package unnamed;

import cn.evvitra.ad.inland.util.nd2;
import cn.evvitra.ad.inland.util.nt5;

import kotlin.jvm.functions.Function1;

/**
 * Shared singleton that accepts any Throwable, discards it and returns nt5.INSTANCE.
 */
public final class ThrowableIgnorer implements Function1 {
    public static final ThrowableIgnorer INSTANCE;

    @Override
    public final Object invoke(Object throwable) {
        // A null argument fails the check, and a non-Throwable fails the cast.
        nd2.checkNotNullParameter((Throwable) throwable, "it");
        return nt5.INSTANCE;
    }

    static {
        ThrowableIgnorer instance = new ThrowableIgnorer();
        INSTANCE = instance;
    }
}

package unnamed;

import cn.evvitra.ad.inland.util.nd2;
import cn.evvitra.ad.inland.util.nt5;

import kotlin.jvm.functions.Function1;

/**
 * Swallows the throwable. It only checks for null and reports nothing.
 */
public final class SilentErrorHandler implements Function1 {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    @Override
    public final Object invoke(Object obj) {
        nd2.checkNotNullParameter((Throwable) obj, "it");
        return nt5.INSTANCE;
    }
}

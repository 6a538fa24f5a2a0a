package unnamed;

import cn.evvitra.ad.inland.util.nd2;
import cn.evvitra.ad.inland.util.nt5;

import kotlin.jvm.functions.Function1;

/**
 * Ignores the throwable. It only rejects null; nothing is logged.
 */
public final class DismissErrorHandler implements Function1 {
    public static final DismissErrorHandler INSTANCE = new DismissErrorHandler();

    @Override
    public final Object invoke(Object obj) {
        nd2.checkNotNullParameter((Throwable) obj, "it");
        return nt5.INSTANCE;
    }
}

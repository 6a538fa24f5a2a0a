package unnamed;

import cn.evvitra.ad.inland.util.nd2;
import cn.evvitra.ad.inland.util.nt5;

import kotlin.jvm.functions.Function1;

/**
 * Throwable callback that accepts any non-null throwable and does nothing with it.
 */
public final class NoOpThrowableHandler implements Function1 {
    public static final NoOpThrowableHandler INSTANCE = new NoOpThrowableHandler();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        nd2.checkNotNullParameter(it, "it");
        return nt5.INSTANCE;
    }
}

package unnamed;

import cn.evvitra.ad.inland.util.nd2;
import cn.evvitra.ad.inland.util.nt5;

import kotlin.jvm.functions.Function1;

public final class ThrowableIgnoringHandler implements Function1 {
    public static final ThrowableIgnoringHandler INSTANCE = new ThrowableIgnoringHandler();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        nd2.checkNotNullParameter(it, "");
        return nt5.INSTANCE;
    }
}

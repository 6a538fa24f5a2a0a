package unnamed;

import cn.evvitra.ad.inland.util.nd2;
import cn.evvitra.ad.inland.util.nt5;

import kotlin.jvm.functions.Function1;

// Accepts a throwable and ignores it.
public final class ExceptionSink implements Function1 {
    public static final ExceptionSink INSTANCE = new ExceptionSink();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        nd2.checkNotNullParameter((Throwable) obj, "");
        return nt5.INSTANCE;
    }
}

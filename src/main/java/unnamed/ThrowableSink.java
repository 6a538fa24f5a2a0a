package unnamed;

import cn.evvitra.ad.inland.util.nt5;

import kotlin.jvm.functions.Function1;

/**
 * 抛错 吞掉
 */
public final class ThrowableSink implements Function1<Throwable, nt5> {
    public static final ThrowableSink INSTANCE = new ThrowableSink();

    /**
     * Every throwable is discarded and the unit value is returned.
     */
    @Override
    public final nt5 invoke(Throwable throwable) {
        return nt5.INSTANCE;
    }
}

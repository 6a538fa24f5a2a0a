package unnamed;

import cn.evvitra.ad.inland.util.KotlinUnit;

import kotlin.jvm.functions.Function1;

/**
 * 空的Throwable回调
 */
public final class EmptyThrowableCallback implements Function1<Throwable, KotlinUnit> {
    /**
     * Shared no-op instance: any throwable, including null, is ignored.
     */
    public static final EmptyThrowableCallback INSTANCE = new EmptyThrowableCallback();

    @Override
    public KotlinUnit invoke(Throwable throwable) {
        return KotlinUnit.INSTANCE;
    }
}

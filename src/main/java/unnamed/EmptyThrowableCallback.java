/*
 * A no-op Function1 over Throwable that ignores its argument and returns Unit; the shared INSTANCE
 * avoids creating one per use.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * 空的Throwable回调
 */
public final class EmptyThrowableCallback implements Function1<Throwable, Unit> {
    public static final EmptyThrowableCallback INSTANCE = new EmptyThrowableCallback();

    @Override
    public Unit invoke(Throwable throwable) {
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin function object that accepts any Throwable, ignores it and returns Unit; one shared
 * INSTANCE is provided.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * 抛错 吞掉
 */
public final class ThrowableSink implements Function1<Throwable, Unit> {
    public static final ThrowableSink INSTANCE = new ThrowableSink();

    @Override
    public final Unit invoke(Throwable throwable) {
        return Unit.INSTANCE;
    }
}

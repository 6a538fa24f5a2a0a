/*
 * A shared, stateless error callback that accepts a Throwable, ignores it and returns Unit. It is
 * meant for callers that must pass a handler but want failures dropped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NoOpErrorHandler implements Function1<Throwable, Unit> {

    // 单例（仅需一份，线程安全，不带状态）
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    // 覆盖 Kotlin Function1 的 invoke()
    @NotNull
    public final Unit invoke(@NotNull Throwable it) {
        // A null argument still throws here, before Unit is returned.
        Intrinsics.checkNotNullParameter(it, "it");
        // do nothing，并返回 Unit
        return Unit.INSTANCE;
    }
}

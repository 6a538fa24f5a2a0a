package unnamed;

import cn.evvitra.ad.inland.util.Intrinsics;
import cn.evvitra.ad.inland.util.KotlinUnit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Swallows the error. Use it where a Throwable callback is required but failures must have no
 * effect.
 */
public final class NoOpErrorHandler implements Function1<Throwable, KotlinUnit> {

    // 单例（仅需一份，线程安全，不带状态）
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    // 覆盖 Kotlin Function1 的 invoke()
    @NotNull
    public final KotlinUnit invoke(@NotNull Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // do nothing，并返回 KotlinUnit
        return KotlinUnit.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/* Error handler that accepts a Throwable and does nothing with it. */
public final class ErrorDiscarder implements Function1 {
    public static final ErrorDiscarder INSTANCE = new ErrorDiscarder();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object th) {
        Intrinsics.checkNotNullParameter((Throwable) th, "it");
        return Unit.INSTANCE;
    }
}

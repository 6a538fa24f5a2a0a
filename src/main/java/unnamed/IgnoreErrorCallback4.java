/*
 * A Kotlin callback that ignores its argument and always returns Unit. It is shared as a
 * singleton.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreErrorCallback4 implements Function1 {
    public static final IgnoreErrorCallback4 INSTANCE = new IgnoreErrorCallback4();

    public final Object invoke(Object error) {
        return Unit.INSTANCE;
    }
}

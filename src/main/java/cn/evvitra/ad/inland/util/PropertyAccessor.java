/*
 * A property reference on two receivers, D and E, that yields V. It can be called as a Function2,
 * and its getter is also a Function2. PropertyAnnotations contains only an empty method.
 */
package cn.evvitra.ad.inland.util;

import kotlin.SinceKotlin;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PropertyAccessor<D, E, V> extends PropertyReference<V>, Function2<D, E, V> {

    @Nullable
    @SinceKotlin(
            version = "1.1"
    )
    Object getDelegate(D first, E second);

    @NotNull
    PropertyAccessor.PropertyGetter<D, E, V> getGetter();

    V get(D first, E second);

    public static final class PropertyAnnotations {
        public static void getGetter$annotations() {
        }
    }

    public interface PropertyGetter<D, E, V> extends PropertyReference.Getter<V>, Function2<D, E, V> {
    }
}

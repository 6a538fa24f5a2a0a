/*
 * Map keyed by TypeToken whose values are instances of the key's type, with typed getInstance and
 * putInstance overloads that take either a TypeToken or a Class.
 */
package cn.evvitra.ad.inland.util;

import cn.evvitra.ad.inland.util.bo3;
import cn.evvitra.ad.inland.util.gc1;

import com.google.common.reflect.TypeToken;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Map;

import javax.annotation.CheckForNull;

@DoNotMock("Use ImmutableTypeToInstanceMap or MutableTypeToInstanceMap")
@gc1
public interface TypeToInstanceMap<B> extends Map<TypeToken<? extends B>, B> {
    /**
     * Result may be null.
     */
    @CheckForNull
    <T extends B> T getInstance(TypeToken<T> typeToken);

    @CheckForNull
    <T extends B> T getInstance(Class<T> cls);

    /**
     * Result may be null and callers may ignore it.
     */
    @CheckForNull
    @CanIgnoreReturnValue
    <T extends B> T putInstance(TypeToken<T> typeToken, @bo3 T t);

    @CheckForNull
    @CanIgnoreReturnValue
    <T extends B> T putInstance(Class<T> cls, @bo3 T t);
}

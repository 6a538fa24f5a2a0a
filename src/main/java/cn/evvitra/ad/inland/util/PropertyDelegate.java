package cn.evvitra.ad.inland.util;

import org.jetbrains.annotations.NotNull;

/**
 * A delegate that supplies the value of a property.
 *
 * @param <T> the type of the object the property belongs to.
 * @param <V> the type of the property value.
 */
public interface PropertyDelegate<T, V> {

    /**
     * Returns the value for this delegated property.
     *
     * @param thisRef the object on which the property is defined
     * @param property the property object representing the property
     */
    V getValue(T thisRef, @NotNull PropertyReference<?> property);
}

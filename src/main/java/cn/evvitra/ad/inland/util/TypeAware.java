/*
 * A type source that may also expose a reflective Java Type, or null when none is available.
 */
package cn.evvitra.ad.inland.util;

import java.lang.reflect.Type;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.4")
public interface TypeAware extends TypeSource {
    @Nullable
    Type getJavaType();
}

/*
 * Adds checked casts on KClass: cast returns the value when isInstance accepts it and otherwise
 * throws ClassCastException naming the class, while safeCast returns null instead. The suppressed
 * visibility checks allow the internal LowPriorityInOverloadResolution annotation, so competing
 * overloads win.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.evvitra.ad.inland.util

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.LowPriorityInOverloadResolution
import kotlin.reflect.KClass

@SinceKotlin("1.4")
@LowPriorityInOverloadResolution
@WasExperimental(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KClass<T>.cast(value: Any?): T {
    // A null value fails isInstance, so cast(null) throws rather than returning null.
    if (isInstance(value)) return value as T
    else throw ClassCastException("Value cannot be cast to $qualifiedName")
}

@SinceKotlin("1.4")
@LowPriorityInOverloadResolution
@WasExperimental(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KClass<T>.safeCast(value: Any?): T? {
    return if (isInstance(value)) value as T else null
}

package cn.evvitra.ad.inland.util;

import kotlin.SinceKotlin;

/**
 * Has no state; its single method has an empty body and only carries annotations.
 */
public final class RepeatableAnnotationsKt {
    // Holder for the annotations of JvmRepeatable.
    @SinceKotlin(version = "1.6")
    public static void JvmRepeatable$annotations() {}
}

package cn.evvitra.ad.inland.util;

import kotlin.text.StringsKt___StringsKt;

/**
 * 位于cn.evvitra.ad.inland.util包中的"StringUtils"类.
 */
public final class StringUtils extends StringsKt___StringsKt {
}

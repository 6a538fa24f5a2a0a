/*
 * Declares no members; the inherited Kotlin collection helpers become reachable under this name.
 */
package cn.evvitra.ad.inland.util;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class ListUtilsKt extends CollectionsKt___CollectionsKt {
}

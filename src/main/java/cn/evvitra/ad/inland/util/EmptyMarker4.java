/*
 * Declares a final class with no members beyond the implicit constructor.
 */
package cn.evvitra.ad.inland.util;

public final class EmptyMarker4 {
}

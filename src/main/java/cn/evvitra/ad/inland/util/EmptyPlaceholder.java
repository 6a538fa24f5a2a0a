/*
 * Declares an empty final class with no members of its own.
 */
package cn.evvitra.ad.inland.util;

public final class EmptyPlaceholder {

}

/*
 * Declares a final class with no members, carrying no state.
 */
package cn.evvitra.ad.inland.util;

public final class EmptyHolder2 {
}

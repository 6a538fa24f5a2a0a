/*
 * Final class with no fields or methods of its own.
 */
package cn.evvitra.ad.inland.util;

public final class EmptyState {
}

package cn.evvitra.ad.inland.util;

/**
 * An empty final class; nothing is declared inside.
 */
public final class PlaceholderD {
}

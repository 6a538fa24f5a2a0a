package cn.evvitra.ad.inland.util;

/**
 * 位于cn.evvitra.ad.inland.util包中的"EmptyConfig"类.
 */
public final class EmptyConfig {
}

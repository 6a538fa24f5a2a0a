/*
 * Provider implementation with no members of its own, shared through the single INSTANCE.
 */
package cn.evvitra.ad.inland.util;

public final class NoopSink implements Provider {
    public static final Provider INSTANCE = new NoopSink();
}

/*
 * Implementation of NoOp with no members, shared through INSTANCE.
 */
package cn.evvitra.ad.inland.util;

public final class NoOpImpl implements NoOp {
    public static final NoOp INSTANCE = new NoOpImpl();
}

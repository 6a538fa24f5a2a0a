/*
 * Immutable holder of two int values.
 */
package cn.evvitra.ad.inland.util;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}

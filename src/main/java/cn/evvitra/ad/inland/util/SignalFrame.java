/*
 * Holds one Bits value and one Point2 array in final fields, and its getters return that same
 * array.
 */
package cn.evvitra.ad.inland.util;

public class SignalFrame {

    public final Bits bits;
    public final Point2[] points;

    public SignalFrame(Bits bits, Point2[] points) {
        this.bits = bits;
        this.points = points;
    }

    public final Bits getBits() {
        return this.bits;
    }

    public final Point2[] getPoints() {
        return this.points;
    }
}

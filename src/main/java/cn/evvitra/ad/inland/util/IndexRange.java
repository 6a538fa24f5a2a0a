/*
 * An Integer range whose bounds start at -1. contain tests left through right inclusive.
 */
package cn.evvitra.ad.inland.util;

public class IndexRange extends RangeBase<Integer> {

    public IndexRange() {
        left(-1);
        lBound(-1);
        right(-1);
        rBound(-1);
    }

    public boolean contain(int index) {
        return index >= left() && index <= right();
    }
}
